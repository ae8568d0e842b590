/*
 * Implements the two one-argument lambdas that drive the attachment viewer. Kind 0 receives the
 * thumbnail row's ListScope and registers one item per attachment. Each item is rendered by a
 * kind-1 AttachmentPagerContent that shares this pager state and scope. Any other kind receives
 * the swipe direction, works out the neighbouring page from currentPageState and launches
 * ListLaunchSuspend in the scope to go there.
 */
package app.ui.notes

import com.velvedor.app.data.remote.Attachment
import compose.foundation.lazy.ListScope
import compose.foundation.pager.DefaultPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 fills the thumbnail row, any other kind handles a swipe (true goes one page back, false one page forward).
class AttachmentStripContent(
    val kind: Int,
    val state: DefaultPagerState,
    val scope: CoroutineScope,
    val attachments: ArrayList<Attachment>,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val rowScope = arg as ListScope
                val list = attachments
                val size = list.size

                val pagerContent = AttachmentPagerContent(state, list, scope)
                // The item count is the list size when the row is filled, so items added later
                // appear only when the row is filled again.
                ListScope.items(
                    rowScope,
                    size,
                    compose.ComposableContent(-1231025133, pagerContent, true)
                )
            }
            else -> {
                val pagerState = state
                // The current page is read at swipe time, not when this handler was built.
                val currentPage = pagerState.currentPageState
                val backwards = arg as Boolean
                val list = attachments

                // With one attachment or none, a swipe does nothing. The target is not clamped
                // here: a backward swipe from page 0 yields -1, which is passed on unchanged.
                if (list.size > 1) {
                    val targetPage = if (backwards) {
                        (currentPage.value as Number).toInt() - 1
                    } else {
                        (currentPage.value as Number).toInt() + 1
                    }
                    if (list.isNotEmpty()) {
                        scope.launch(block = ListLaunchSuspend(pagerState, targetPage, list, null))
                    }
                }
            }
        }
        return Unit
    }
}
