@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LayoutWeightElement is internal

package app.ui.notes

import a0.O3_2
import a0.Q2_2
import a0.v4_2
import a0.w4_2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velvedor.app.data.remote.User

import compose.foundation.gestures.FlingDefaults
import compose.foundation.layout.RowMeasurePolicy
import compose.foundation.pager.DefaultPagerState
import compose.foundation.pager.PagerSnapDistance
import compose.ui.ComposeUiNodes
import compose.ui.geometry.PackedOffset
import compose.ui.input.pointer.PointerChange
import compose.ui.text.font.TypefaceCache
import ui.theme.AppColors
import widget.EmptyState

/**
 * Runs one of several bodies chosen by `kind`. `first` and `second` are cast to that body's own
 * types, so a `kind` paired with the wrong captures fails with ClassCastException.
 */
class ScreenLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : V4.f_2 {
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Applies a zoom step clamped to 1..5; the pan offset resets once back at 1x.
                val scale = first as e0.e0_2
                val offset = second as e0.a0_2
                val zoom = p1 as Float
                val pan = p2 as PackedOffset
                // Multiplies the current scale by the step, then clamps. For example, 4.0 * 1.5 =
                // 6.0 is stored as 5.0, and 1.2 * 0.5 = 0.6 is stored as 1.0.
                scale.i(Y2.F_2.l(scale.h() * zoom, 1.0f, 5.0f))
                // Reads the scale after clamping, so a pinch that ends below 1x both lands on 1x
                // and clears the pan.
                val newOffset = if (scale.h() == 1.0f) 0L else PackedOffset.plus((offset.value as PackedOffset).packed, pan.packed)
                offset.value = PackedOffset(newOffset)
            }
            1 -> {
                // Account header: name (when not blank), e-mail and plan.
                val user = first as User
                val colors = second as AppColors
                val composer = p2 as e0.s_2
                val changed = p3 as Int
                // Text is emitted only on the true branch. Otherwise U() is called and nothing is
                // drawn on this pass.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Each branch opens a group with its own key, and the single p(false) below
                    // closes whichever one was opened. Any new branch must open exactly one group.
                    if (!d5.n_2.n0(user.name)) {
                        composer.b0(-473195619)
                        val name = user.name
                        val nameStyle = (composer.j(w4_2.a) as v4_2).h
                        O3_2.b(name, null, colors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 65530)
                    } else {
                        composer.b0(-477215482)
                    }
                    composer.p(false)
                    val email = user.email
                    val typography = w4_2.a
                    val emailStyle = (composer.j(typography) as v4_2).k
                    O3_2.b(email, null, colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, emailStyle, composer, 0, 0, 65530)
                    // Only the exact, case-sensitive value "pro" shows "Pro plan". Null, empty or
                    // any other value shows "Free plan".
                    val plan = if (user.plan == "pro") "Pro plan" else "Free plan"
                    val planStyle = (composer.j(typography) as v4_2).l
                    O3_2.b(plan, null, colors.secondaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, planStyle, composer, 0, 0, 65530)
                } else {
                    composer.U()
                }
                return G4.B_2.a
            }
            2 -> {
                // Chooses the bound a pager fling settles on.
                val state = first as DefaultPagerState
                val layoutDirection = second as androidx.compose.ui.unit.LayoutDirection
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                var forward = app.widget.action.J0_2.k(state, velocity)
                // The direction is mirrored only for non-vertical pagers in a layout that is not
                // Ltr.
                if (state.layoutInfo.orientation != v.W.Vertical && layoutDirection != androidx.compose.ui.unit.LayoutDirection.Ltr) {
                    forward = !forward
                }
                val pageSize = state.layoutInfo.pageSize
                // A zero page size would divide by zero, so the offset counts as 0 pages.
                val offsetInPages = if (pageSize == 0) {
                    0.0f
                } else {
                    app.widget.action.J0_2.g(state) / pageSize
                }
                // toInt() truncates toward zero, so the fraction keeps its sign. For example, 2.7
                // gives 0.7 and -1.3 gives -0.3.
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
                    // A fast fling ignores `forward`: positive velocity always takes upperBound,
                    // and negative velocity keeps lowerBound.
                    1 -> lowerBound = upperBound
                    2 -> {
                    }
                    else -> lowerBound = 0.0f
                }
                return lowerBound
            }
            3 -> {
                // Widget body: header row, then a sign-in hint, an empty hint or the list.
                val lanes = first as List<*>?
                val ctx = second as Context
                val composer = p2 as e0.s_2
                g2.v0_2.c(
                    g2.q0_2.W(app.widget.action.B0_2.o(e2.l_2.a), 6, 0.0f, 8, 6),
                    1,
                    m0.e_2.e(-97021067, ContextContent(1, ctx), composer),
                    composer,
                    3072,
                )
                // Null lanes and an empty list get different hints, so the null check must stay
                // first.
                if (lanes == null) {
                    composer.b0(-1768503686)
                    EmptyState.message("Sign in to Quill Board to see your notes here.", ctx, composer, 6)
                    composer.p(false)
                } else if (lanes.isEmpty()) {
                    composer.b0(-1768500603)
                    EmptyState.message("Notes you pin show here.", ctx, composer, 6)
                    composer.p(false)
                } else {
                    composer.b0(-1768498339)
                    // ListContent is rebuilt and stored with m0 only when h reports a change in
                    // lanes or ctx, or when the slot still holds e0.n_2.a. Otherwise the stored
                    // instance is reused.
                    val invalid = composer.h(lanes) or composer.h(ctx)
                    var content = composer.O()
                    if (invalid || content === e0.n_2.a) {
                        content = ListContent(12, lanes, ctx)
                        composer.m0(content)
                    }
                    g2.v0_2.b(null, content as V4.c_2, composer, 0)
                    composer.p(false)
                }
                return G4.B_2.a
            }
            4 -> {
                // Resolves the span's font and applies it as a typeface span.
                val builder = first as Spannable
                val resolver = second as S2.a_2
                val span = p1 as a1.E_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = span.f
                // Unset weight, style and synthesis fall back to fixed defaults before the lookup.
                val weight = span.c ?: e1.t_2.j
                val style = span.d?.a ?: 0
                val synthesis = span.e?.a ?: 65535
                val cache = resolver.g as TypefaceCache
                val resolved = (cache.fontResolver as e1.k_2).b(fontFamily, weight, style, synthesis)
                val typeface: Typeface
                // A result that is not e1.D_2 is wrapped in a node whose link is the previous
                // cache.newestEntry. That node becomes the new head, and the typeface is read from it.
                if (resolved !is e1.D_2) {
                    val node = h3.u_2(resolved, cache.newestEntry)
                    cache.newestEntry = node
                    typeface = node.h as Typeface
                } else {
                    typeface = resolved.f as Typeface
                }
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range does
                // not take this typeface.
                builder.setSpan(d1.b_2(1, typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            5 -> {
                // Sends drag deltas to the node's channel, starting its consumer on first use.
                val state = first as v.E_2
                val scope = second as androidx.compose.ui.input.pointer.util.VelocityTracker
                val change = p1 as PointerChange
                val previous = p2 as PointerChange
                val offset = p3 as PackedOffset
                state.C = 0L
                // Changes rejected by state.w are ignored entirely: they are not passed to a.a_2.f
                // and send no delta.
                if (state.w.invoke(change) as Boolean) {
                    // B ensures the consumer is launched only once. The channel is created before
                    // the launch so the consumer never starts without it.
                    if (!state.B) {
                        if (state.z == null) {
                            state.z = app.widget.action.B0_2.b(Integer.MAX_VALUE, 6, null)
                        }
                        state.B = true
                        g5.B_2.x(state.y0(), null, null, v.D_2(state, null), 3)
                    }
                    a.a_2.f(scope, change, 0L)
                    val delta = PackedOffset.minus(previous.position, offset.packed)
                    val channel = state.z
                    if (channel != null) {
                        channel.o(v.p_2(delta))
                    }
                }
                return G4.B_2.a
            }
            else -> {
                // Trash notice row with an action button.
                val colors = first as AppColors
                val onOpenTrash = second as V4.a_2
                val composer = p2 as e0.s_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = Modifier.fillMaxWidth().padding(start = 4.dp, bottom = 6.dp)
                    val alignment = q0.c_2.p
                    val measurePolicy = RowMeasurePolicy.of(Arrangement.Start, alignment, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.T.toLong())
                    val localMap = composer.l()
                    val materialized = q0.a_2.c(composer, modifier)
                    val factory = ComposeUiNodes.Constructor
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    e0.b_2.B(ComposeUiNodes.SetMeasurePolicy, composer, measurePolicy)
                    e0.b_2.B(ComposeUiNodes.SetResolvedCompositionLocals, composer, localMap)
                    val setHash = ComposeUiNodes.SetCompositeKeyHash
                    if (composer.S || composer.O() != hashCode) {
                        // The hash is written when inserting, or when the stored value differs
                        // from the composer's current one.
                        m2.a_2.l(hashCode, composer, hashCode, setHash)
                    }
                    e0.b_2.B(ComposeUiNodes.SetModifier, composer, materialized)
                    val fontSize = app.widget.action.B0_2.s(13.5)
                    val color = colors.secondaryText
                    if (!(1.0f > 0.0)) {
                        A.a_2.a("invalid weight; must be greater than zero")
                    }
                    O3_2.b(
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
                    Q2_2.i(
                        onOpenTrash,
                        null,
                        false,
                        null,
                        null,
                        null,
                        m0.e_2.e(439105176, ColorsContent(colors, 16), composer),
                        composer,
                        805306368,
                        510,
                    )
                    // p(true) closes the node group opened by f0() above.
                    composer.p(true)
                } else {
                    composer.U()
                }
                return G4.B_2.a
            }
        }
        return G4.B_2.a
    }
}
