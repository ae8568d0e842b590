package app.ui.versionhistory

import A4.s0_2
import B.i
import app.ui.theme.NotePalette
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteVersion
import com.velvedor.app.data.remote.User
import e0.Q0_2
import e0.a0_2
import g5.z_2
import app.ui.notes2.C_2

/** Content of the version list `LazyColumn`: one leading item followed by one item per version. */
class VersionListContent(
    val versions: List<NoteVersion>,
    val palette: NotePalette,
    val app: TackApp,
    val noteId: String,
    val scope: z_2,
    val onVersionAction: V4.a_2,
    val hideCurrentUser: Boolean,
    val currentUser: Q0_2<User?>,
    val noteState: androidx.compose.runtime.State<Note?>,
    val enabledState: androidx.compose.runtime.MutableState<Boolean>,
    val checkedItems: Set<String>,
) : V4.c_2 {

    override fun invoke(o: Any?): Any? {
        val lazyListScope = o as i
        val headerContent = s0_2(palette, 21)
        // The leading item is registered before the version items, so it always comes first, even
        // when versions is empty.
        i.o(lazyListScope, m0.d_2(-607234023, headerContent, true))

        val versionKey = ItemKeyLambda(17)
        val list = versions
        val count = list.size
        // Keys and content types are derived from list by index, so they must come from the same
        // list whose size is passed as count.
        val keyForIndex = A4.z_2(8, versionKey, list)
        val contentType = C_2(1, list)
        val itemContent = VersionItemContent(
            list, palette, app, noteId, scope, onVersionAction, hideCurrentUser,
            currentUser, noteState, enabledState, checkedItems,
        )
        val content = m0.d_2(802480018, itemContent, true)
        // All count version items are registered in one call; an empty versions list adds nothing
        // after the leading item.
        lazyListScope.c.a(count, B.g_2(keyForIndex, contentType, content))
        return Unit
    }
}
