package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.tasks.TaskCoroutine
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch
import app.setup.SettingsScreen as SetupSettingsScreen

/**
 * The settings route: app.setup.SettingsScreen, whose sign-out clears the local store and the server's session
 * (NoteRepository.signOut), then signs out (TaskCoroutine 5: the socket closed, back to sign-in).
 */
@Composable
fun SettingsScreen(app: TackApp, onBack: () -> Unit) {
    val context = LocalContext.current
    SetupSettingsScreen(app, {
        app.appScope.launch {
            app.noteRepository.signOut()
            TaskCoroutine(5, app, context as MainActivity, app.account().signedIn).invokeSuspend(this)
        }
    }, onBack)
}
