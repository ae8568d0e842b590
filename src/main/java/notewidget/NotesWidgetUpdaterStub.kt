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
import e0.files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class NotesWidgetUpdaterStub : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val initial = notes(context).first()
        provideContent {
            val notes = remember { notes(context) }.collectAsState(initial).value
            Column(GlanceModifier.padding(8.dp)) {
                files { ScreenLambda(3, notes, context).b(null, it, 0) }
            }
        }
    }

    /** The widget's notes from the local database: pinned, neither archived nor trashed; null without a signed-in user. */
    fun notes(context: Context): Flow<List<Note>?> {
        val app = context.applicationContext as TackApp
        if (app.account().token == null) return flowOf(null)
        return app.noteRepository.allNotes().map { all -> all.filter { it.isPinned && !it.isArchived && it.trashedAt == null } }
    }
}
