/*
 * Builds the app's root UI as a composable lambda chosen by kind. Kind 0 reads the signed-in
 * user's theme setting, keeps the status-bar icon colour in step with it and wraps kind 1 in
 * AppTheme, so kind 0 must be the entry point. Kind 1 owns the snackbar host and starts background
 * coroutines. It then shows the update notice, the sign-in screen or the navigation host, in that
 * order of priority. Requests the activity posts to its state flows are turned into navigation on
 * the shared NavController.
 */
package app.share

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import common.SyncHandler
import app.signin.SignInScreen
import app.widget.action.ActionCoroutine
import app.widget.session.WidgetCoroutine
import app.labels.LabelsScreen
import nav.AppNavHost
import theme.AppTheme
import theme.isDarkTheme

/** Top-level content. Kind 0 applies the user's theme around kind 1, which shows the update
 * notice, the sign-in screen or the note screens, with a snackbar host on top. */
fun AppContent(app: TackApp, activity: MainActivity, kind: Int): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // The initial value is null, so until the first user arrives the theme falls back to
            // "system".
            val user by app.account().user.collectAsState(null)
            val theme = user?.settings?.theme ?: "system"
            val dark = isDarkTheme(theme)
            // Keyed on the resolved darkness, so the insets controller is touched only when it
            // flips; the status bar gets light-mode (dark) icons exactly when the theme is not
            // dark.
            LaunchedEffect(dark) {
                WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                    .isAppearanceLightStatusBars = !dark
            }
            // The kind-1 lambda is the theme's content, so everything below renders inside
            // AppTheme.
            AppTheme(theme, AppContent(app, activity, 1))
        }
        else -> {
            // One host survives recompositions; the same instance reaches ActionCoroutine and
            // SnackbarHost, so messages it shows appear at the bottom of this Box.
            val snackbarHostState = remember { SnackbarHostState() }
            LaunchedEffect(Unit) {
                ActionCoroutine(12, app, snackbarHostState)(this)
            }
            Box(Modifier.fillMaxSize()) {
                val navController = rememberNavController()
                val scope = rememberCoroutineScope()
                @Suppress("UNCHECKED_CAST")
                var signedIn by app.account().signedIn as MutableState<Boolean>
                LaunchedEffect(Unit) {
                    WidgetCoroutine(app, this, activity, app.account().signedIn, 21)(null)
                }
                val authCallback by activity.signInCodeFlow.collectAsState()
                LaunchedEffect(authCallback) {
                    // Restarts each time signInCodeFlow emits a different value, handing that
                    // value over in a fresh state holder.
                    WidgetCoroutine(app, activity, mutableStateOf<Any?>(authCallback), app.account().signedIn, 22)(null)
                }
                val updateRequired by app.updater().updateRequired.collectAsState()
                // An update requirement overrides everything, even an existing sign-in.
                if (updateRequired) {
                    showUpdateRequired(app)
                } else if (!signedIn) {
                    // Sign-in counts as done only if a token now exists; a null token keeps this
                    // screen up.
                    SignInScreen(app) { signedIn = app.account().token != null }
                } else {
                    val openNoteRequest by activity.openNoteFlow.collectAsState()
                    LaunchedEffect(openNoteRequest) {
                        openNoteRequest?.let { MainActivity.navigateIfResumed(navController, "note/$it") }
                    }
                    val pendingAction by activity.newItemFlow.collectAsState()
                    LaunchedEffect(pendingAction) {
                        pendingAction?.let { activity.handlePendingAction(it, app, navController) }
                    }
                    // A text shared to the app opens as a new note.
                    val shared by activity.deepLinkFlow.collectAsState()
                    LaunchedEffect(shared) {
                        // Clearing the flow after navigating means this effect does not turn the
                        // same text into a second note if the branch is composed again, for
                        // example after signing out and back in.
                        shared?.let { MainActivity.navigateIfResumed(navController, "note/${it.createNote(app)}"); activity.deepLinkFlow.value = null }
                    }
                    val openHistoryRequest by activity.openHistoryRequest.collectAsState()
                    LaunchedEffect(openHistoryRequest) {
                        openHistoryRequest?.let { MainActivity.navigateIfResumed(navController, "history/$it") }
                    }
                    // Syncing runs only while signed in and no update is required, because the
                    // branch leaves composition otherwise.
                    SyncHandler(app)
                    AppNavHost(
                        navController,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    ) {
                        // These route patterns must match the strings built in NavCallback and the
                        // effects above; NavRoutes kinds 0 to 3 give settings, an existing note, a
                        // new note and a new list, and kind 4 falls to its history branch.
                        composable("settings", content = NavRoutes(app, navController, 0))
                        composable("note/{id}", content = NavRoutes(app, navController, 1))
                        composable("new", content = NavRoutes(app, navController, 2))
                        composable("newlist", content = NavRoutes(app, navController, 3))
                        composable("history/{id}", content = NavRoutes(app, navController, 4))
                        composable("labels") { LabelsScreen(app) { navController.popBackStack() } }
                    }
                }
                // Declared after the content in the Box, so it draws on top; it sits bottom-centre
                // above the navigation bar.
                SnackbarHost(
                    snackbarHostState,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(bottom = 8.dp),
                    snackbar = { data -> Snackbar(data) },
                )
            }
        }
    }
}
