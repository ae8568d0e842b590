/*
 * Fills the version list's lazy list scope with one header item, built from buttonLabel(palette,
 * 21), followed by a single interval of versions.size items. Each item in that interval takes its
 * key from keyForIndex, its content type from NoContentType and its body from a
 * VersionItemContent, which receives every constructor value unchanged.
 */
package app.ui.versionhistory

import app.network2.SwitchedCallback
import app.ui.notes.buttonLabel
import compose.foundation.lazy.ListInterval
import compose.foundation.lazy.ListScope
import androidx.compose.runtime.State
import app.ui.theme.NotePalette
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.CoroutineScope
import app.ui.notes2.NoContentType

/** Content of the version list `LazyColumn`: one leading item followed by one item per version. */
class VersionListContent(
    val versions: List<NoteVersion>,
    val palette: NotePalette,
    val app: TackApp,
    val noteId: String,
    val scope: CoroutineScope,
    val onVersionAction: () -> Any?,
    val hideCurrentUser: Boolean,
    val currentUser: State<User?>,
    val noteState: androidx.compose.runtime.State<Note?>,
    val enabledState: androidx.compose.runtime.MutableState<Boolean>,
    val checkedItems: Set<String>,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val lazyListScope = o as ListScope
        val headerContent = buttonLabel(palette, 21)
        ListScope.item(lazyListScope, compose.ComposableContent(-607234023, headerContent, true))

        val versionKey = ItemKeyLambda(17)
        val list = versions
        val count = list.size
        val keyForIndex = SwitchedCallback(8, versionKey, list)
        val contentType = NoContentType(1, list)
        val itemContent = VersionItemContent(
            list, palette, app, noteId, scope, onVersionAction, hideCurrentUser,
            currentUser, noteState, enabledState, checkedItems,
        )
        val content = compose.ComposableContent(802480018, itemContent, true)
        // The interval's count is versions.size, so the item content is called with indices 0
        // until that size and reads versions[index] directly, while the header stays first.
        lazyListScope.intervals.addInterval(count, ListInterval(keyForIndex, contentType, content))
        return Unit
    }
}
