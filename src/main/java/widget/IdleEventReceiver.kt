package widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * A session worker's idle-event receiver (Glance's IdleEventBroadcastReceiver, WidgetCoroutine 18), a library internal
 * the code doesn't give: checkIdleStatus checks once, filter the events it is registered for.
 */
class IdleEventReceiver(val onIdle: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent): Unit = throw UnsupportedOperationException("IdleEventReceiver: a library internal the code doesn't give")

    fun checkIdleStatus(context: Context): Unit = throw UnsupportedOperationException("IdleEventReceiver: a library internal the code doesn't give")

    companion object {
        @JvmField val filter = IntentFilter()
    }
}
