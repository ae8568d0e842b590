package history

import androidx.compose.runtime.Composable
import app.ui.versionhistory.VersionHistoryScreen
import com.velvedor.app.TackApp

/** The history/{id} route: VersionHistoryScreen. */
@Composable
fun HistoryScreen(app: TackApp, noteId: String, onBack: () -> Unit) = VersionHistoryScreen(app, noteId, onBack)
