package common

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.velvedor.app.TackApp

/** While the note screens are shown, each resume asks the repository for a sync. */
@Composable
fun SyncHandler(app: TackApp) {
    LifecycleResumeEffect(app) {
        app.database.requestSync()
        onPauseOrDispose {}
    }
}
