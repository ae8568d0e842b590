package compose.foundation

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

/**
 * A drag node (a library internal): C the drag so far, w whether a pointer change may drag, B whether its consumer
 * runs, z the channel of its drag events; scope() its coroutine scope.
 */
open class DragNode : Modifier.Node() {
    @JvmField var C = 0L
    @JvmField var w: (Any?) -> Any? = { true }
    @JvmField var B = false
    @JvmField var z: Events? = null

    fun scope() = coroutineScope

    /** A channel of drag events (the real Channel): offer sends one. */
    class Events(@JvmField val real: Channel<Any?>) {
        fun offer(event: Any?) = real.trySend(event)
    }
}
