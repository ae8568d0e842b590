// The notes widget (Glance): a header (ScreenLambda2 1) over the signed-in user's pinned notes (ScreenLambda2 2 each).
package notewidget

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.notes.ScreenLambda2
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
                Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    files { ScreenLambda2(1, context).b(this, it, 0) }
                }
                LazyColumn {
                    items(notes.orEmpty(), { it.id.hashCode().toLong() }) { note ->
                        Column(GlanceModifier.fillMaxWidth().padding(vertical = 6.dp)) {
                            files { ScreenLambda2(2, note).b(this, it, 0) }
                        }
                    }
                }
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
