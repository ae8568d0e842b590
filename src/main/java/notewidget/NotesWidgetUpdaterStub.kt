// The notes widget (Glance): its body (as ScreenLambda 3: the header, then the signed-in user's pinned notes or a hint).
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
import app.ui.notes.ContextContent
import app.ui.notes.ListContent
import app.widget.action.B0_2
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import e0.files
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import widget.EmptyState

class NotesWidgetUpdaterStub : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val initial = notes(context).first()
        provideContent {
            val notes = remember { notes(context) }.collectAsState(initial).value
            Column(GlanceModifier.padding(8.dp)) {
                files { body(notes, context, it) }
            }
        }
    }

    /** ScreenLambda 3's body, while ScreenLambda.kt waits in left-out.txt for its other kinds' library fills. */
    private fun body(notes: List<Note>?, ctx: Context, composer: e0.s_2) {
        g2.v0_2.c(g2.q0_2.W(B0_2.o(e2.l_2.a), 6, 0.0f, 8, 6), 1, m0.e_2.e(-97021067, ContextContent(1, ctx), composer), composer, 3072)
        composer.b0(if (notes == null) 0 else if (notes.isEmpty()) 1 else 2)
        when {
            notes == null -> EmptyState.message("Sign in to Quill Board to see your notes here.", ctx, composer, 6)
            notes.isEmpty() -> EmptyState.message("Notes you pin show here.", ctx, composer, 6)
            else -> g2.v0_2.b(null, ListContent(12, notes, ctx), composer, 0)
        }
        composer.p(false)
    }

    /** The widget's notes from the local database: pinned, neither archived nor trashed; null without a signed-in user. */
    fun notes(context: Context): Flow<List<Note>?> {
        val app = context.applicationContext as TackApp
        if (app.account().token == null) return flowOf(null)
        return app.noteRepository.allNotes().map { all -> all.filter { it.isPinned && !it.isArchived && it.trashedAt == null } }
    }
}
