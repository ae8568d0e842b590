@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal view models (kinds 11, 24)

package app.ui.notes

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.createSavedStateHandle
import com.velvedor.app.data.remote.ChecklistItem
import compose.animation.AnimatedContentTransitionScope
import compose.foundation.layout.FlowLine
import compose.foundation.lazy.LazyListMeasureResult
import compose.foundation.lazy.LazyListScrollState
import compose.foundation.lazy.grid.LazyGridScrollState
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import compose.foundation.pager.DefaultPagerState
import compose.foundation.pager.SavedPageCount

/**
 * Single-argument lambdas selected by [kind]: checklist parsing and formatting,
 * saved-state restorers, view-model initializers and navigation helpers.
 */
class DispatchLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The source argument is not kept; this constructor always builds kind 8.
     */
    constructor(kind: Int, source: LazyListMeasureResult) : this(8)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The argument must be a String and the result must be a List, otherwise a
            // ClassCastException is thrown.
            0 -> s4.b_2.a.b(p1 as String, app.widget.action.L0_2.c(ChecklistItem.serializer())) as List<*>
            1 -> {
                p1 as String
                Unit
            }
            2 -> {
                p1 as String
                Unit
            }
            3 -> (p1 as ChecklistItem).text
            4 -> {
                // A checked item gets a ballot box with check, otherwise an empty box. For
                // example, checked "Milk" gives "☑ Milk".
                val unchecked = "\u2610 "
                val item = p1 as ChecklistItem
                (if (item.checked) "\u2611 " else unchecked) + item.text
            }
            5 -> {
                // Kind 5 ignores the checked flag, so every item comes out unchecked.
                val item = p1 as ChecklistItem
                "\u2610 " + item.text
            }
            6 -> {
                p1 as Int
                null
            }
            7 -> {
                val list = p1 as List<*>
                // The list needs at least two Numbers, or it throws IndexOutOfBoundsException;
                // toInt() truncates any fraction.
                LazyListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> {
                p1 as FlowLine
                Unit
            }
            9 -> {
                val context = p1 as Context
                // Goes one level up a ContextWrapper chain; a plain Context gives null.
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                p1 as w2.b_2
                B2.p_2()
            }
            12 -> (p1 as B2.w_2).h
            13 -> {
                val destination = p1 as B2.w_2
                // Only B2.y_2 destinations yield a result; every other destination gives null.
                if (destination is B2.y_2) {
                    val nodes = destination.k
                    nodes.n(nodes.b)
                } else {
                    null
                }
            }
            14 -> {
                (p1 as B2.G_2).b = true
                Unit
            }
            15 -> {
                val list = p1 as List<*>
                LazyGridScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            16 -> {
                p1 as Int
                H4.r_2.f
            }
            17 -> {
                p1 as Int
                -1
            }
            18 -> C2.a_2((p1 as w2.b_2).createSavedStateHandle())
            19 -> {
                p1 as AnimatedContentTransitionScope
                androidx.compose.animation.fadeIn(r.c_2.q(700, 0, null, 6) as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
            }
            20 -> {
                val destination = ((p1 as AnimatedContentTransitionScope).c() as B2.k_2).g as C2.h_2
                for (node in B2.i.b(destination)) {
                }
                null
            }
            21 -> {
                p1 as AnimatedContentTransitionScope
                androidx.compose.animation.fadeOut(r.c_2.q(700, 0, null, 6) as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
            }
            22 -> (p1 as B2.k_2).k
            23 -> {
                val list = p1 as List<*>
                LazyStaggeredGridScrollState(list[0] as IntArray, list[1] as IntArray)
            }
            24 -> E2.b_2((p1 as w2.b_2).createSavedStateHandle())
            25 -> {
                (p1 as B2.G_2).c = true
                Unit
            }
            26 -> {
                val destination = p1 as B2.w_2
                val parent = destination.h
                // Only a parent whose start destination is this one.
                if (parent != null && parent.k.b == destination.g.a) parent else null
            }
            27 -> {
                val destination = p1 as B2.w_2
                val parent = destination.h
                // Uses the same rule as kind 26.
                if (parent != null && parent.k.b == destination.g.a) parent else null
            }
            28 -> (p1 as B2.w_2).g.a
            else -> {
                val list = p1 as List<*>
                // Any kind above 28 lands here; the list needs an Int at index 0 and a Float at
                // index 1.
                DefaultPagerState(list[0] as Int, list[1] as Float, SavedPageCount(0, list))
            }
        }
    }
}
