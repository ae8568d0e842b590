package core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velvedor.app.TackApp

/** When the app comes to the foreground, a sync is asked for and the realtime socket is opened if it isn't. */
class AppLifecycleObserver(private val app: TackApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        app.syncScheduler.requestSync()
        app.realtimeClient.connectIfNeeded()
    }
}
