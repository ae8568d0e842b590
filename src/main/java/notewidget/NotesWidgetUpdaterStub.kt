// The notes widget (Glance): the signed-in user's pinned notes from the local database, null when signed out.
package notewidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.flow.first

class NotesWidgetUpdaterStub : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val notes = notes(context)
        provideContent { }
    }

    /** The widget's notes: pinned, neither archived nor trashed; null without a signed-in user. */
    suspend fun notes(context: Context): List<Note>? {
        val app = context.applicationContext as TackApp
        if (app.account().token == null) return null
        return app.noteRepository.allNotes().first().filter { it.isPinned && !it.isArchived && it.trashedAt == null }
    }
}
