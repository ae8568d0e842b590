/*
 * Shows a full-screen black viewer for a list of items: a top bar with close, a page counter and a
 * remove action, a horizontal pager with one page per item, and a thumbnail strip when there is
 * more than one item. The one pagerState is shared by the counter, the pager, the remove button
 * and the thumbnails, so its currentPage decides both what the counter reads and which item
 * onAction receives. The items, states and scope all come from the caller.
 */
package app.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * actionEnabled only gates the remove button, and onAction receives the item itself rather than
 * its index.
 */
@Composable
fun NoteListContent(
    pagerState: PagerState,
    items: ArrayList<Any?>,
    thumbnailListState: LazyListState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    actionEnabled: Boolean,
    onAction: (Any?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // Top bar: close button, page counter and action for the current item
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
            // The counter appears only for two or more items, and currentPage is zero-based, so
            // the third of five pages reads "3 of 5".
            if (items.size > 1) {
                Text(
                    text = "${pagerState.currentPage + 1} of ${items.size}",
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // The weighted spacer takes the free width, which pushes the remove button to the far
            // end of the bar.
            Spacer(modifier = Modifier.weight(1f))
            // The isNotEmpty check keeps items[currentPage] from indexing into an empty list.
            if (actionEnabled && items.isNotEmpty()) {
                // The item is looked up when the button is clicked, so it is the page showing at
                // that moment.
                IconButton(onClick = { onAction(items[pagerState.currentPage]) }) {
                    Icon(Icons.Filled.Delete, contentDescription = "Remove image", tint = Color.White)
                }
            }
        }

        // weight(1f) gives the pager all the height left over by the bar and the strip, and
        // beyondViewportPageCount = 1 keeps one extra page composed on each side of the visible
        // one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            beyondViewportPageCount = 1,
        ) { page ->
            NotePage(items, scope, pagerState, page)
        }

        // Thumbnail strip for switching between items
        if (items.size > 1) {
            // The strip uses the same two-item threshold as the counter, so a single item gets
            // neither.
            LazyRow(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
                state = thumbnailListState,
                contentPadding = PaddingValues(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The thumbnails get the same pagerState and scope as the pages.
                noteThumbnails(pagerState, scope, items)
            }
        }
    }
}
