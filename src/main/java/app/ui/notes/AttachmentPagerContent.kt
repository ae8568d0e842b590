package app.ui.notes

import com.velvedor.app.data.remote.Attachment
import kotlinx.coroutines.CoroutineScope

// Kind 0 renders one page of the attachment pager, any other kind renders one thumbnail of the strip.
class AttachmentPagerContent : lambdas.LazyItemContent {
    val kind: Int
    val state: F.c_2
    val attachments: ArrayList<Attachment>
    val scope: CoroutineScope

    /**
     * Passing the state first selects kind 1, the thumbnail; the argument order alone decides
     * which kind is built.
     */
    constructor(state: F.c_2, attachments: ArrayList<Attachment>, scope: CoroutineScope) {
        kind = 1
        this.state = state
        this.attachments = attachments
        this.scope = scope
    }

    /**
     * Passing the attachments first selects kind 0, one pager page.
     */
    constructor(attachments: ArrayList<Attachment>, scope: CoroutineScope, state: F.c_2) {
        kind = 0
        this.attachments = attachments
        this.scope = scope
        this.state = state
    }

    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val pagerScope = receiver as F.u_2
                val page = indexArg as Int
                val composer = composerArg as e0.s_2
                (changedArg as Int).javaClass
                // The swipe handler is rebuilt only when the list, scope or state changed, or when
                // the stored value still equals e0.n_2.a; otherwise the stored one is reused.
                val changed = composer.h(attachments) or composer.h(scope) or composer.f(state)
                var onSwipe = composer.O()
                if (changed || onSwipe == e0.n_2.a) {
                    onSwipe = AttachmentStripContent(1, state, scope, attachments)
                    composer.m0(onSwipe)
                }
                SwipeBox(
                    (onSwipe as (Any?) -> Any?),
                    m0.e_2.e(734048550, AttachmentPage(page, attachments), composer),
                    composer,
                    48
                )
            }
            else -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.a_2
                val page = indexArg as Int
                val composer = composerArg as e0.s_2
                var flags = changedArg as Int
                // Bits 48 of flags say whether page changed; 32 or 16 is filled in here only when
                // the caller set neither.
                if ((flags and 48) == 0) {
                    flags = flags or if (composer.d(page)) 32 else 16
                }
                if (composer.R(flags and 1, (flags and 145) != 144)) {
                    // Only the thumbnail whose index equals state.k() is drawn with the border.
                    val selected = page == state.k()
                    val thumbnailUrl = attachments[page].thumbnailUrl
                    // A missing thumbnail URL falls back to the full attachment URL.
                    val model = s4.b_2.a(thumbnailUrl ?: attachments[page].url)
                    // The label is one-based, so page 0 reads "Image 1".
                    val description = "Image " + (page + 1)
                    // Selected thumbnails get a border around the clipped square.
                    val framed = app.widget.action.J0_2.e(
                        androidx.compose.foundation.layout.c_2.l(q0.o_2.b, 56f),
                        I.e_2.a(8f)
                    ).e(if (selected) g2.v0_2.e(q0.o_2.b, 2f, x0.p_2.c, I.e_2.a(8f)) else q0.o_2.b)
                    val empty = e0.n_2.a
                    var layerBlock = composer.O()
                    // The layer block depends only on selected, so it is rebuilt when that flips.
                    if (composer.g(selected) || layerBlock == empty) {
                        layerBlock = ThumbnailLayer(0, selected)
                        composer.m0(layerBlock)
                    }
                    val layered = androidx.compose.ui.graphics.a_2.a(framed, layerBlock as (Any?) -> Any?)
                    // The 32 bit from above marks a changed page, so the click handler is rebuilt
                    // and captures the new index.
                    val changed = composer.h(attachments) or composer.h(scope) or ((flags and 112) == 32) or composer.f(state)
                    var onClick = composer.O()
                    if (changed || onClick == empty) {
                        onClick = ThumbnailClick(page, state, scope, attachments)
                        composer.m0(onClick)
                    }
                    app.widget.action.D_2.a(
                        model,
                        description,
                        androidx.compose.foundation.a_2.d(layered, false, null, onClick as () -> Any?, 15),
                        N0.j_2.a,
                        composer,
                        1572864
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
        }
        return Unit
    }
}
