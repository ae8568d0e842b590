package settings

import androidx.compose.runtime.Composable
import com.velvedor.app.TackApp
import kotlinx.coroutines.launch
import app.setup.SettingsScreen as SetupSettingsScreen

/** The settings route: app.setup.SettingsScreen, whose sign-out clears the account and tells the account's signedOut. */
@Composable
fun SettingsScreen(app: TackApp, onBack: () -> Unit) =
    SetupSettingsScreen(app, {
        app.appScope.launch {
            app.noteRepository.signOut()
            app.authExpiredEvents.emit(Unit)
        }
    }, onBack)
