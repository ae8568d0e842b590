/*
 * Bundles many unrelated single-argument functions into one class, with kind choosing the branch
 * in invoke. Each branch casts its argument to the type it needs, so an argument of the wrong type
 * throws ClassCastException. The branches decode and format checklist items, rebuild scroll and
 * pager states from saved lists, create view models from CreationExtras, look up related
 * navigation destinations and set PopUpToBuilder options. Any kind not matched by 0 to 28 reaches
 * the else branch and builds a pager state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal view models (kinds 11, 24)

package app.ui.notes

import androidx.lifecycle.viewmodel.CreationExtras
import savedstate.SavedStateHandleViewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavControllerViewModel
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavGraph
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.createSavedStateHandle
import com.velvedor.app.data.remote.ChecklistItem
import kotlinx.serialization.json.Json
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

    constructor(kind: Int, source: LazyListMeasureResult) : this(8)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 decodes a JSON array string into a list of ChecklistItem; malformed JSON
            // makes the kotlinx decoder throw.
            0 -> Json.decodeFromString(app.widget.action.LibraryCalls.listSerializer(ChecklistItem.serializer()), p1 as String) as List<*>
            1 -> {
                p1 as String
                Unit
            }
            2 -> {
                p1 as String
                Unit
            }
            3 -> (p1 as ChecklistItem).text
            // Kind 4 formats one item as a line: a checked or unchecked ballot-box mark, a space,
            // then the text, so a checked item "milk" gives the checked mark followed by " milk".
            4 -> {
                val unchecked = "\u2610 "
                val item = p1 as ChecklistItem
                (if (item.checked) "\u2611 " else unchecked) + item.text
            }
            // Kind 5 ignores item.checked and always uses the unchecked mark.
            5 -> {
                val item = p1 as ChecklistItem
                "\u2610 " + item.text
            }
            6 -> {
                p1 as Int
                null
            }
            7 -> {
                // Saved values are read as Number before toInt, so the first two entries may come
                // back as any numeric type; extra entries are ignored and a shorter list throws.
                val list = p1 as List<*>
                LazyListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            8 -> {
                p1 as FlowLine
                Unit
            }
            9 -> {
                // Kinds 9 and 10 unwrap one level of ContextWrapper and return null for a plain
                // Context, so applying either repeatedly walks down the wrapper chain until it
                // ends.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                p1 as CreationExtras
                NavControllerViewModel()
            }
            // Null for a destination with no parent graph.
            12 -> (p1 as NavDestination).parent
            13 -> {
                val destination = p1 as NavDestination
                // Only NavGraph destinations yield a result; every other destination gives null.
                if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
            // Inclusive popping also removes the popUpTo target itself from the back stack.
            14 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            15 -> {
                val list = p1 as List<*>
                LazyGridScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            16 -> {
                p1 as Int
                emptyList<Any?>()
            }
            17 -> {
                p1 as Int
                -1
            }
            // Kinds 18 and 24 derive a SavedStateHandle from the creation extras and wrap it in
            // their view model.
            18 -> SavedStateHandleViewModel((p1 as CreationExtras).createSavedStateHandle())
            19 -> {
                p1 as AnimatedContentTransitionScope
                // Kinds 19 and 21 build their fade from the same spec arguments, so enter and exit
                // fades use matching timing.
                androidx.compose.animation.fadeIn(animation.AnimationCalls.q(700, 0, null, 6) as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
            }
            20 -> {
                val destination = ((p1 as AnimatedContentTransitionScope).c() as navigation.DestinationEntry).destination as ComposeNavigator.Destination
                for (node in destination.hierarchy) {
                }
                null
            }
            21 -> {
                p1 as AnimatedContentTransitionScope
                androidx.compose.animation.fadeOut(animation.AnimationCalls.q(700, 0, null, 6) as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
            }
            22 -> (p1 as navigation.DestinationEntry).id
            23 -> {
                val list = p1 as List<*>
                LazyStaggeredGridScrollState(list[0] as IntArray, list[1] as IntArray)
            }
            24 -> BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
            // saveState keeps the state of the popped destinations so it can be restored later.
            25 -> {
                (p1 as PopUpToBuilder).saveState = true
                Unit
            }
            26 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                // Only a parent whose start destination is this one.
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            27 -> {
                // Same test as kind 26: for a destination with id 5 whose parent graph has
                // startDestinationId 5 it returns that parent; for any other id, or no parent,
                // null.
                val destination = p1 as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            28 -> (p1 as NavDestination).id
            else -> {
                // Unlike kinds 7 and 15, the first two entries must be exactly Int and Float, and
                // the whole list is passed on to SavedPageCount.
                val list = p1 as List<*>
                DefaultPagerState(list[0] as Int, list[1] as Float, SavedPageCount(0, list))
            }
        }
    }
}
