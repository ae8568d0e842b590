// The notes widget (Glance): its body is ScreenLambda 3 (the header, then the signed-in user's pinned notes or a hint).
package notewidget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import app.ui.notes.ScreenLambda
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import compose.files
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import app.widget.session.WidgetCoroutine
import com.velvedor.app.widget.NotesWidgetReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class NotesWidgetUpdaterStub : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val initial = notes(context).first()
        provideContent {
            val notes = remember { notes(context) }.collectAsState(initial).value
            Column(GlanceModifier.padding(8.dp)) {
                files { ScreenLambda(3, notes, context).invoke(null, it, 0) }
            }
        }
    }

    /** The widget's notes from the local database: pinned, neither archived nor trashed; null while no user is signed in. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun notes(context: Context): Flow<List<Note>?> {
        val app = context.applicationContext as TackApp
        // The session store itself (Account.user reads it), so following the widget from the start builds no Account before
        // a session is stored: Account reads its signed-in state once, when first built.
        return app.sessionStore.stateFlow.map { it != null }.distinctUntilChanged().flatMapLatest { signedIn ->
            if (!signedIn) flowOf(null)
            else app.noteRepository.allNotes().map { all -> all.filter { it.isPinned && !it.isArchived && it.trashedAt == null } }
        }.distinctUntilChanged()
    }

    companion object {
        /** Whenever the widget's notes change (a note edited, a sign-in or sign-out), the placed widgets update (WidgetCoroutine 12). */
        fun follow(app: TackApp) {
            app.appScope.launch {
                NotesWidgetUpdaterStub().notes(app).collectLatest {
                    val ids = AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, NotesWidgetReceiver::class.java))
                    if (ids.isNotEmpty()) coroutineScope { WidgetCoroutine(NotesWidgetReceiver(), app, ids, 12)(this) }
                }
            }
        }
    }
}
