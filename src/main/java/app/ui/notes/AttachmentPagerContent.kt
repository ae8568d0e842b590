/*
 * Supplies the per-item composable content for an attachment viewer, with one branch drawing a
 * full pager page and the other a small thumbnail in a strip. A page wraps its image in SwipeBox.
 * Its swipe handler is a kind-1 AttachmentStripContent bound to the same pager state, scope and
 * list, so a swipe moves this pager. Thumbnails read state.currentPage to decide which one is
 * framed, and a tap hands the index to ListLaunchAction. Handlers are kept in remembered composer
 * slots and rebuilt only when their inputs change.
 */
package app.ui.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velvedor.app.data.remote.Attachment
import compose.foundation.pager.DefaultPagerState
import kotlinx.coroutines.CoroutineScope
import coil3.toUri

// Kind 0 renders one page of the attachment pager, any other kind renders one thumbnail of the strip.
class AttachmentPagerContent : lambdas.LazyItemContent {
    val kind: Int
    val state: DefaultPagerState
    val attachments: ArrayList<Attachment>
    val scope: CoroutineScope

    /**
     * Parameter order alone picks the branch: this order gives a thumbnail (kind 1), as created by
     * AttachmentStripContent when filling the row.
     */
    constructor(state: DefaultPagerState, attachments: ArrayList<Attachment>, scope: CoroutineScope) {
        kind = 1
        this.state = state
        this.attachments = attachments
        this.scope = scope
    }

    /**
     * This order gives a pager page (kind 0).
     */
    constructor(attachments: ArrayList<Attachment>, scope: CoroutineScope, state: DefaultPagerState) {
        kind = 0
        this.attachments = attachments
        this.scope = scope
        this.state = state
    }

    /**
     * The four arguments are cast to the item scope, index, Composer and change flags, so a value
     * of the wrong type fails with an exception.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val pagerScope = receiver as androidx.compose.foundation.pager.PagerScope
                val page = indexArg as Int
                val composer = composerArg as Composer
                (changedArg as Int).javaClass
                // The swipe handler is rebuilt only when the list, scope or state changed, or when
                // the stored value still equals Composer.Empty; otherwise the stored one is reused.
                val changed = composer.changedInstance(attachments) or composer.changedInstance(scope) or composer.changed(state)
                var onSwipe = composer.rememberedValue()
                if (changed || onSwipe == Composer.Empty) {
                    // The handler receives the swipe direction as a Boolean and changes the page
                    // on this same pager state.
                    onSwipe = AttachmentStripContent(1, state, scope, attachments)
                    composer.updateRememberedValue(onSwipe)
                }
                // The image lambda is remembered under a fixed key and captures the page index
                // with the list.
                SwipeBox(
                    (onSwipe as (Any?) -> Any?),
                    compose.ContentLambdas.remember(734048550, AttachmentImageLambda(page, attachments), composer),
                    composer,
                    48
                )
            }
            else -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val page = indexArg as Int
                val composer = composerArg as Composer
                var flags = changedArg as Int
                // When bits 48 say nothing yet about the page, set 32 if composer.changed(page)
                // reports a change, otherwise 16.
                if ((flags and 48) == 0) {
                    flags = flags or if (composer.changed(page)) 32 else 16
                }
                // Drawing is skipped only when the masked flags equal 144 and the composer is
                // skipping. For example, flags 144 skip, while 160 (page changed) gives 128 after
                // masking and recomposes.
                if ((flags and 145) != 144 || !composer.skipping) {
                    // Only the thumbnail whose index equals state.currentPage is drawn with the border.
                    val selected = page == state.currentPage
                    // A page outside the list makes attachments[page] throw.
                    val thumbnailUrl = attachments[page].thumbnailUrl
                    // When thumbnailUrl is null, the full url is loaded instead.
                    val model = (thumbnailUrl ?: attachments[page].url).toUri()
                    // Labels count from one, so page 0 is "Image 1".
                    val description = "Image " + (page + 1)
                    // Selected thumbnails get a border around the clipped square.
                    val framed = app.widget.action.DrawCalls.clip(
                        androidx.compose.ui.Modifier.size(56.dp),
                        RoundedCornerShape(8.dp)
                    ).then(if (selected) androidx.compose.ui.Modifier.border(2.dp, Color(compose.ui.graphics.PackedColors.White.toULong()), RoundedCornerShape(8.dp)) else androidx.compose.ui.Modifier)
                    val empty = Composer.Empty
                    var layerBlock = composer.rememberedValue()
                    // The layer block is rebuilt only when the selection flips, and NoteFlagMapper
                    // receives the new flag.
                    if (composer.changed(selected) || layerBlock == empty) {
                        layerBlock = NoteFlagMapper(0, selected)
                        composer.updateRememberedValue(layerBlock)
                    }
                    // The remembered block is run inside graphicsLayer with this layer scope
                    // wrapped in a LayerScope.
                    val layered = framed.graphicsLayer { (layerBlock as (Any?) -> Any?).invoke(geometry.LayerScope(this)) }
                    // (flags and 112) == 32 holds when the page index changed, so the click
                    // handler is rebuilt to capture the new index.
                    val changed = composer.changedInstance(attachments) or composer.changedInstance(scope) or ((flags and 112) == 32) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick == empty) {
                        onClick = ListLaunchAction(page, state, scope, attachments)
                        composer.updateRememberedValue(onClick)
                    }
                    // Crop fills the 56dp rounded square with the image, cutting off what
                    // overflows.
                    app.widget.action.ImageCalls.asyncImage(
                        model,
                        description,
                        layered.clickable { (onClick as () -> Any?).invoke() },
                        androidx.compose.ui.layout.ContentScale.Crop,
                        composer,
                        1572864
                    )
                } else {
                    // With nothing changed, the thumbnail emitted last time stays as it is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
