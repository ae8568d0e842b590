package common

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.velvedor.app.TackApp

/** While the note screens are shown (so also right after sign-in), each resume asks for a sync and opens the realtime socket if it isn't. */
@Composable
fun SyncHandler(app: TackApp) {
    LifecycleResumeEffect(app) {
        app.database.requestSync()
        app.realtimeClient.connectIfNeeded()
        onPauseOrDispose {}
    }
}
