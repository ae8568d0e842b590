package p2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** A library-internal broadcast receiver of a session's worker (WidgetCoroutine 18) that the code doesn't give. */
class d_2(val onReceive: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent): Unit = throw UnsupportedOperationException("d_2: a library internal the code doesn't give")

    fun a(context: Context): Unit = throw UnsupportedOperationException("d_2: a library internal the code doesn't give")

    companion object {
        @JvmField val c = IntentFilter()
    }
}
