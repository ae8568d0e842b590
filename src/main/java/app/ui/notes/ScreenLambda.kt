/*
 * Packs several unrelated three-argument callbacks into one class. kind picks the behaviour, first
 * and second are values captured at creation, and p1 to p3 are call arguments whose types differ
 * per kind. Kind 0 handles zoom and pan, kind 2 picks a pager snap bound, kind 4 adds a typeface
 * span and kind 5 forwards drag deltas. Kinds 1, 3 and the default emit UI through the Composer
 * passed in p2. Kind 2 returns the chosen Float, and every other kind returns Unit. The composable
 * kinds must keep start and end calls balanced on every pass, or later groups read the wrong
 * slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.consume, compoundKeyHash

package app.ui.notes

import compose.material.MaterialText
import compose.material.MaterialButtons
import compose.material.TypographyStyles
import compose.material.MaterialLocals
import kotlinx.coroutines.launch

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.TypefaceSpan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.User

import compose.foundation.gestures.FlingDefaults
import compose.foundation.layout.RowMeasurePolicy
import compose.foundation.pager.DefaultPagerState
import compose.foundation.pager.PagerSnapDistance
import compose.ui.ComposeUiNodes
import compose.ui.geometry.PackedOffset
import compose.ui.input.pointer.PointerChange
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import compose.ui.text.font.TypefaceCache
import ui.theme.AppColors
import widget.EmptyState

class ScreenLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Applies a zoom step clamped to 1..5; the pan offset resets once back at 1x.
                val scale = first as MutableFloatState
                // offset holds a PackedOffset, and pan is added to it only after the new scale is
                // known.
                val offset = second as MutableState<Any?>
                val zoom = p1 as Float
                val pan = p2 as PackedOffset
                // For example, scale 4 with zoom 1.5 gives 6, which is clamped to 5. Scale 1.2
                // with zoom 0.5 gives 0.6, which is clamped to 1 and then zeroes the offset.
                scale.floatValue = (scale.floatValue * zoom).coerceIn(1.0f, 5.0f)
                // The comparison is exact, so only a scale that lands on 1.0 resets the offset. A
                // scale of 1.01 keeps panning.
                val newOffset = if (scale.floatValue == 1.0f) 0L else PackedOffset.plus((offset.value as PackedOffset).packed, pan.packed)
                offset.value = PackedOffset(newOffset)
            }
            1 -> {
                // Account header: name (when not blank), e-mail and plan.
                val user = first as User
                val colors = second as AppColors
                // p1 is unused here. p2 is the Composer and p3 the changed flags checked below.
                val composer = p2 as Composer
                val changed = p3 as Int
                // Text is emitted only on the true branch. Otherwise skipToGroupEnd() is called and nothing is
                // drawn on this pass.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Each branch opens a group with its own key, and the single endReplaceGroup() below
                    // closes whichever one was opened. Any new branch must open exactly one group.
                    if (!user.name.isBlank()) {
                        composer.startReplaceGroup(-473195619)
                        val name = user.name
                        // The name uses titleMedium. The e-mail and plan lines below use
                        // bodyMedium and bodySmall from the same typography local.
                        val nameStyle = (composer.consume(MaterialLocals.typography) as TypographyStyles).titleMedium
                        MaterialText.text(name, null, colors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530)
                    } else {
                        composer.startReplaceGroup(-477215482)
                    }
                    composer.endReplaceGroup()
                    val email = user.email
                    val typography = MaterialLocals.typography
                    val emailStyle = (composer.consume(typography) as TypographyStyles).bodyMedium
                    MaterialText.text(email, null, colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, emailStyle, composer, 0, 0, 65530)
                    // Only the exact string "pro" shows Pro plan. Any other value, including "Pro"
                    // or an empty string, shows Free plan.
                    val plan = if (user.plan == "pro") "Pro plan" else "Free plan"
                    val planStyle = (composer.consume(typography) as TypographyStyles).bodySmall
                    MaterialText.text(plan, null, colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, planStyle, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Chooses the bound a pager fling settles on.
                val state = first as DefaultPagerState
                val layoutDirection = second as androidx.compose.ui.unit.LayoutDirection
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                // forward is inverted when the pager is horizontal and the layout is not
                // left-to-right. Every later use of forward therefore already allows for mirrored
                // layouts.
                var forward = app.widget.action.DrawCalls.flingsForward(state, velocity)
                if (state.layoutInfo.orientation != androidx.compose.foundation.gestures.Orientation.Vertical && layoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr) {
                    forward = !forward
                }
                val pageSize = state.layoutInfo.pageSize
                // A zero page size gives an offset of 0 instead of dividing by zero.
                val offsetInPages = if (pageSize == 0) {
                    0.0f
                } else {
                    app.widget.action.DrawCalls.pageOffset(state) / pageSize
                }
                // fraction is the part beyond whole pages. Because toInt truncates toward zero, it
                // keeps the sign of offsetInPages: 1.7 gives 0.7 and -1.7 gives -0.7.
                val fraction = offsetInPages - offsetInPages.toInt()
                // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                val flingDirection = if (Math.abs(velocity) < state.dpScale.toPx(FlingDefaults.MinFlingVelocityDp)) {
                    0
                } else if (velocity > 0.0f) {
                    1
                } else {
                    2
                }
                when (flingDirection) {
                    0 -> {
                        // For a slow fling, moving more than half a page goes with `forward`.
                        // Passing the threshold, min(PagerSnapDistance.PositionThresholdDp, n/2) / n, goes against it. Otherwise
                        // the bound nearer zero wins, and a tie picks upperBound. For example,
                        // lower -30 and upper 70 stays on lower.
                        val toUpper = if (Math.abs(fraction) > 0.5f) {
                            forward
                        } else if (Math.abs(offsetInPages) >= Math.abs(Math.min(state.dpScale.toPx(PagerSnapDistance.PositionThresholdDp), state.pageSizeWithSpacing() / 2.0f) / state.pageSizeWithSpacing())) {
                            !forward
                        } else {
                            !(Math.abs(lowerBound) < Math.abs(upperBound))
                        }
                        if (toUpper) {
                            lowerBound = upperBound
                        }
                    }
                    // A fast positive fling always takes upperBound and a fast negative one keeps
                    // lowerBound, whatever forward says.
                    1 -> lowerBound = upperBound
                    2 -> {
                    }
                    else -> lowerBound = 0.0f
                }
                // lowerBound now holds the chosen bound, either unchanged or replaced by
                // upperBound.
                return lowerBound
            }
            3 -> {
                // Widget body: header row, then a sign-in hint, an empty hint or the list.
                val lanes = first as List<*>?
                val ctx = second as Context
                val composer = p2 as Composer
                // The header row is emitted in every state; only the content under it depends on
                // lanes.
                widget.GlanceContent.row(
                    app.widget.action.TextCalls.fillMaxWidth(GlanceModifier).padding(start = 6.dp),
                    1,
                    compose.ContentLambdas.remember(-97021067, ContextContent(1, ctx), composer),
                    composer,
                    3072,
                )
                // Null and empty are told apart: null lanes show the sign-in hint, and an empty
                // list shows the pin hint.
                if (lanes == null) {
                    composer.startReplaceGroup(-1768503686)
                    EmptyState.message("Sign in to Quill Board to see your notes here.", ctx, composer, 6)
                    composer.endReplaceGroup()
                } else if (lanes.isEmpty()) {
                    composer.startReplaceGroup(-1768500603)
                    EmptyState.message("Notes you pin show here.", ctx, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1768498339)
                    // ListContent is rebuilt and stored with updateRememberedValue only when changedInstance reports a change in
                    // lanes or ctx, or when the slot still holds Composer.Empty. Otherwise the stored
                    // instance is reused.
                    val invalid = composer.changedInstance(lanes) or composer.changedInstance(ctx)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ListContent(12, lanes, ctx)
                        composer.updateRememberedValue(content)
                    }
                    widget.GlanceContent.lazyColumn(null, content as (Any?) -> Any?, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            4 -> {
                // Resolves the span's font and applies it as a typeface span.
                val builder = first as Spannable
                val resolver = second as text.TypefaceLookup
                val span = p1 as compose.text.SpanFont
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = span.family
                // A missing weight falls back to Normal, and a missing style or synthesis falls
                // back to a fixed raw value before resolution.
                val weight = span.weight ?: androidx.compose.ui.text.font.FontWeight.Normal
                val style = span.style?.value ?: 0
                val synthesis = span.synthesis?.value ?: 65535
                val cache = resolver.typefaceCache as TypefaceCache
                // resolve gets the family, weight, style and synthesis. Its result is either a
                // ResolvedTypeface, used directly, or another value that goes through a cache node
                // below.
                val resolved = (cache.fontResolver as compose.text.FontResolver).resolve(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not a compose.text.ResolvedTypeface is wrapped in a node whose link is the previous
                // cache.newestEntry. That node becomes the new head, and the typeface is read from it.
                if (resolved !is compose.text.ResolvedTypeface) {
                    val node = compose.text.TypefaceCacheEntry(resolved, cache.newestEntry)
                    cache.newestEntry = node
                    typeface = node.typeface as Typeface
                } else {
                    typeface = resolved.typeface as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the typeface from spreading to text inserted
                // right at start or end.
                builder.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            5 -> {
                // Sends drag deltas to the node's channel, starting its consumer on first use.
                val node = first as compose.foundation.DragNode
                val velocityTracker = second as androidx.compose.ui.input.pointer.util.VelocityTracker
                val change = p1 as PointerChange
                val previous = p2 as PointerChange
                val offset = p3 as PackedOffset
                // drag is cleared on every call, including calls whose change canDrag then
                // rejects.
                node.drag = 0L
                // Changes rejected by node.canDrag are ignored entirely: they are not passed to addPointerInputChange
                // and send no delta.
                if (node.canDrag.invoke(change) as Boolean) {
                    // consumerStarted ensures the consumer is launched only once. The channel is created before
                    // the launch so the consumer never starts without it.
                    if (!node.consumerStarted) {
                        if (node.events == null) {
                            node.events = app.widget.action.TextCalls.channel(Integer.MAX_VALUE, 6, null)
                        }
                        node.consumerStarted = true
                        node.scope().launch(block = compose.foundation.DragConsumer(node, null))
                    }
                    velocityTracker.addPointerInputChange(change.change)
                    // The delta is previous.position minus the offset argument, both held as
                    // packed Long values.
                    val delta = PackedOffset.minus(previous.position, offset.packed)
                    val channel = node.events
                    if (channel != null) {
                        // offer does not suspend, so this callback never waits on the consumer,
                        // and its Boolean result is ignored.
                        channel.offer(compose.foundation.DragDeltaEvent(delta))
                    }
                }
                return Unit
            }
            else -> {
                // Trash notice row with an action button.
                val colors = first as AppColors
                val onOpenTrash = second as () -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip test as the account header: the row is emitted unless the flags match
                // and the composer is skipping.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val modifier = Modifier.fillMaxWidth().padding(start = 4.dp, bottom = 6.dp)
                    val alignment = androidx.compose.ui.Alignment.CenterVertically
                    // The row node is built by hand. First the measure policy, locals and modifier
                    // are prepared. Then a reusable node is created when inserting or reused
                    // otherwise, and setters apply each prepared value to it.
                    val measurePolicy = RowMeasurePolicy.of(Arrangement.Start, alignment, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash.toLong())
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = compose.ui.ComposedModifiers.materializeModifier(composer, modifier)
                    val factory = ComposeUiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                    compose.RuntimeCalls.set(ComposeUiNodes.SetResolvedCompositionLocals, composer, localMap)
                    val setHash = ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged hash causes no update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        compose.NodeUpdates.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    compose.RuntimeCalls.set(ComposeUiNodes.SetModifier, composer, materialized)
                    val fontSize = app.widget.action.TextCalls.sp(13.5)
                    val color = colors.secondaryText
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives the text the width left over in the
                    // row, so the button keeps its own size beside it.
                    MaterialText.text(
                        "Notes in the trash are deleted after 7 days.",
                        LayoutWeightElement(1.0f, true),
                        color,
                        fontSize,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3078,
                        0,
                        131056,
                    )
                    // onOpenTrash runs when the button is clicked. The button label is remembered
                    // under a fixed key as ColorsContent over colors.
                    MaterialButtons.textButton(
                        onOpenTrash,
                        null,
                        false,
                        null,
                        null,
                        null,
                        compose.ContentLambdas.remember(439105176, ColorsContent(colors, 16), composer),
                        composer,
                        805306368,
                        510,
                    )
                    // endNode() closes the node group opened by startReusableNode() above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
