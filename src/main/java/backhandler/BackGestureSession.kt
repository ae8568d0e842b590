/*
 * A back gesture runs as a coroutine launched when the session is built. Events sent into channel
 * reach onBack as a flow, and cancel stops both the flow and the coroutine.
 */
package backhandler

import androidx.activity.OnBackPressedCallback
import channels.EventChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/** One back gesture (activity-compose's, whose class is private): onBack collects its events; the callback is off meanwhile. */
class BackGestureSession(
    scope: CoroutineScope,
    @JvmField var isPredictiveBack: Boolean,
    onBack: suspend (Flow<Any?>) -> Unit,
    callback: OnBackPressedCallback,
) {
    @JvmField
    val channel = EventChannel<Any?>()

    private val job = scope.launch {
        if (isPredictiveBack) callback.isEnabled = false
        // consumeAsFlow can be collected only once, and the flow ends when the channel is closed
        // or cancelled.
        onBack(channel.channel.consumeAsFlow())
        callback.isEnabled = true
    }

    fun cancel() {
        // The channel is cancelled first, so a collecting onBack sees this cause.
        channel.channel.cancel(CancellationException("onBack cancelled"))
        job.cancel()
    }
}
