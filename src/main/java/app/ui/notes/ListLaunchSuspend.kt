/*
 * Connects the attachment viewer's pager and thumbnail strip to the lambda classes that do the
 * work. These are SuspendActionLambda for changing page, AttachmentPagerContent for one page and
 * AttachmentStripContent for the strip. Each call casts its untyped list and pager state, and the
 * state must be a DefaultPagerState or the cast throws.
 */
package app.ui.notes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.velvedor.app.data.remote.Attachment
import compose.foundation.lazy.ListScope
import compose.foundation.pager.DefaultPagerState
import compose.files
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows page [index] of the attachments' pager: SuspendActionLambda 0 (the page wraps around the list). */
class ListLaunchSuspend(private val state: DefaultPagerState, private val index: Int, private val items: List<*>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Each call copies items into a new ArrayList, so later changes to the caller's list don't
     * reach the page change.
     */
    override suspend fun invoke(scope: CoroutineScope) = SuspendActionLambda(state, index, ArrayList(items)).invoke(scope)
}

/** The viewer's page: AttachmentPagerContent's first kind. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PagerScope.NotePage(items: ArrayList<Any?>, scope: CoroutineScope, state: PagerState, page: Int) {
    // Inside files, the page, files' lambda argument and a changed value of 0 are passed to
    // AttachmentPagerContent's invoke.
    files { AttachmentPagerContent(items as ArrayList<Attachment>, scope, state as DefaultPagerState).invoke(this, page, it, 0) }
}

/** The thumbnail strip: AttachmentStripContent's first kind. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.noteThumbnails(state: PagerState, scope: CoroutineScope, items: ArrayList<Any?>) {
    // ListScope(this) wraps the foundation LazyListScope in the scope type that
    // AttachmentStripContent's invoke takes.
    AttachmentStripContent(0, state as DefaultPagerState, scope, items as ArrayList<Attachment>).invoke(ListScope(this))
}
