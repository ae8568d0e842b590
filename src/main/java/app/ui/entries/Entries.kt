// The notes' titles (app.ui.sections) under the names ScreenLambda3 kind 9 collects and shows them by.
package app.ui.entries

import android.content.Context
import androidx.compose.runtime.Composer
import app.ui.sections.NoteListSection

/** A flow of notes. */
typealias EntriesFlow = kotlinx.coroutines.flow.Flow<*>

object EntriesView {
    @JvmStatic
    fun Entries(context: Context?, notes: List<*>?, composer: Composer, changed: Int) = NoteListSection(context!!, notes!!, composer, changed)
}
