package core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch

/**
 * When the app comes to the foreground, a sync is asked for and the realtime socket is opened if it isn't; when it
 * leaves, a downloaded update is handed to the installer (the settings' "It installs when you leave the app").
 */
class AppLifecycleObserver(private val app: TackApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        app.noteRepository.requestSync()
        app.realtimeClient.connectIfNeeded()
    }

    override fun onStop(owner: LifecycleOwner) {
        app.appScope.launch { app.updater.installIfCached() }
    }
}
