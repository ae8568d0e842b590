package compose.foundation

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

/**
 * A drag node (a library internal): drag the drag so far, canDrag whether a pointer change may drag, consumerStarted
 * whether its consumer runs, events the channel of its drag events; scope() its coroutine scope.
 */
open class DragNode : Modifier.Node() {
    @JvmField var drag = 0L
    @JvmField var canDrag: (Any?) -> Any? = { true }
    @JvmField var consumerStarted = false
    @JvmField var events: Events? = null

    fun scope() = coroutineScope

    /** A channel of drag events (the real Channel): offer sends one. */
    class Events(@JvmField val real: Channel<Any?>) {
        fun offer(event: Any?) = real.trySend(event)
    }
}
