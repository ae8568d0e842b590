/*
 * Packs many unrelated single-argument callbacks into one class. invoke switches on kind, casts
 * captured and the argument to that branch's types, and either computes the result inline or hands
 * off to a private helper. The helpers cover scrolling, navigation, drawing and shutdown. The
 * instance holds only kind and captured, and helpers share nothing with each other: everything
 * they read or change lives in the objects passed in.
 */
package app.ui.notes

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Recomposer
import compose.foundation.FoundationInternals
import compose.foundation.contextmenu.ContextMenuBuilder
import compose.foundation.contextmenu.TextContextMenuDataNode
import compose.foundation.contextmenu.TextContextMenuNode
import compose.foundation.lazy.LazyListMeasureResult
import compose.foundation.lazy.LazyListScrollState
import compose.foundation.lazy.grid.LazyGridMeasureResult
import compose.foundation.lazy.grid.LazyGridPart
import compose.foundation.lazy.grid.LazyGridScrollState
import compose.foundation.lazy.layout.LazyLayoutItemContent
import compose.foundation.lazy.layout.LazyLayoutPart
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import compose.foundation.pager.PageScroller
import compose.foundation.text.TextFieldPart
import compose.foundation.text.selection.CursorHandlePosition
import compose.foundation.text.selection.SelectionHandleAnchor
import compose.foundation.text.selection.SelectionHandleInfo
import compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import compose.ui.graphics.drawscope.DrawScopeAdapter
import compose.ui.node.TraversableNodes
import compose.ui.text.input.TextValue
import kotlinx.coroutines.CancellationException
import kotlin.math.abs
import kotlin.math.roundToInt

/** Runs one of several merged lambda bodies, chosen by [kind], against the [captured] value. */
class SwitchFunction(@JvmField val kind: Int, @JvmField val captured: Any?) : Function1<Any?, Any?> {

    /**
     * The third argument is ignored; this overload builds the same instance as the two-argument
     * constructor.
     */
    constructor(kind: Int, captured: Any?, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(kind, captured)

    /**
     * Each branch casts captured and p1 to the types it needs, so a kind paired with the wrong
     * captured or argument type fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // True only when the value is strictly above 1.0; exactly 1.0 gives false.
        0 -> (captured as MutableFloatState).floatValue > 1.0f
        1 -> {
            val target = captured as LazyLayoutItemContent
            target.j(p1 as Int, target.d)
        }
        // Kinds 2, 5 and 11 reach the dispatchScroll overload for list, grid and staggered grid;
        // each returns the consumed amount as a Float.
        2 -> dispatchScroll(captured as LazyListScrollState, p1 as Float)
        // Returns the same entry, a newly created entry, or null; see navigateEntry.
        3 -> navigateEntry(captured as navigation.EntryNavigator, p1 as navigation.DestinationEntry)
        4 -> (captured as LazyGridPart).s(p1 as Int)
        5 -> dispatchScroll(captured as LazyGridScrollState, p1 as Float)
        6 -> restoreController(captured as Context, p1 as Bundle?)
        // Kinds 7, 8 and 24 ignore p1 and wrap captured in a SwitchDisposableResult, each with its
        // own code.
        7 -> SwitchDisposableResult(1, captured)
        8 -> SwitchDisposableResult(3, captured)
        // A null captured value, or a null result from canBeSaved, yields true.
        9 -> (captured as compose.SaveableRegistry?)?.canBeSaved(p1) ?: true
        // Returns captured itself and ignores p1.
        10 -> captured as LazyLayoutPart
        11 -> dispatchScroll(captured as LazyStaggeredGridScrollState, p1 as Float)
        12 -> scrollByPages(captured as PageScroller, p1 as Float)
        // Returns whatever the Callable returns; any exception it throws propagates out of invoke.
        13 -> (captured as java.util.concurrent.Callable<*>).call()
        14 -> {
            (captured as roomstate.DatabaseHolder).database = p1 as database.DatabaseValue
            Unit
        }
        15 -> (captured as roomstate.DatabaseState).g(p1 as roomstate.DatabaseSetting)
        // Identity, not equals, is checked, so a collection that contains itself prints a
        // placeholder instead of recursing into its own toString.
        16 -> if (p1 === captured) "(this Collection)" else p1.toString()
        17 -> {
            val map = captured as AbstractMap<*, *>; val entry = p1 as Map.Entry<*, *>
            // Key and value are checked separately, so an entry whose value is the map prints as
            // key=(this Map). A null key or value prints as null.
            StringBuilder().append(if (entry.key === map) "(this Map)" else entry.key.toString()).append('=').append(if (entry.value === map) "(this Map)" else entry.value.toString()).toString()
        }
        18 -> {
            val owner = captured as CursorHandlePosition
            (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).set(SelectionHandleInfoKey.c, SelectionHandleInfo(compose.text.TextHandle.Cursor, owner.a(), SelectionHandleAnchor.Middle, true))
            Unit
        }
        19 -> consumeOffset(captured as compose.text.TextFieldScrollPosition, p1 as Float)
        20 -> drawInto(captured as Drawable, p1 as DrawScopeAdapter)
        21 -> {
            val node = captured as TextContextMenuNode
            // Passes the builder and the node's current LocalContext value to the node's v
            // callback.
            node.v.invoke(p1 as ContextMenuBuilder, TraversableNodes.currentValueOf(node, LocalContext))
            Unit
        }
        22 -> {
            (p1 as (Any?) -> Any?).invoke(captured as ContextMenuBuilder)
            Unit
        }
        23 -> {
            val self = captured as SwitchFunction
            // Any other node type, or null, throws IllegalStateException. A matching node passes
            // its t value to the captured SwitchFunction, and the branch then returns true.
            val textInfoNode = (p1 as? TextContextMenuDataNode) ?: error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            self.invoke(textInfoNode.t)
            true
        }
        24 -> SwitchDisposableResult(6, captured)
        25 -> {
            (captured as TextFieldPart).a(p1 as TextValue)
            Unit
        }
        // Returns null when that group took no part in the match; an index beyond the group count
        // throws IndexOutOfBoundsException.
        26 -> (captured as MatchGroupCollection).get(p1 as Int)
        27 -> {
            (captured as compose.CompositionPart).z(p1)
            Unit
        }
        28 -> onEffectJobCompleted(captured as compose.IntState, p1 as Throwable?)
        else -> {
            // Every kind not listed above, including negative ones, lands here. A StateObject
            // argument first gets g(4) called on it; p1 is then added to the set whatever its
            // type.
            val sink = captured as observation.ReadStateSet
            if (p1 is snapshots.StateObject) {
                p1.g(4)
            }
            sink.add(p1)
            Unit
        }
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: LazyListScrollState, delta: Float): Float {
        // Works on the negated delta; the return negates it back, so the caller sees consumption
        // in its own sign.
        var newValue = -delta
        // At an edge in the direction of travel nothing is consumed and the state is not touched.
        // For example, delta 10 gives newValue -10, which drops to 0 when the list cannot scroll
        // backward.
        if (newValue < 0.0f && !state.canScrollBackward() || newValue > 0.0f && !state.canScrollForward()) {
            newValue = 0.0f
        } else {
            // Pending scroll must be within half a pixel on entry; a larger leftover from an
            // earlier call throws here.
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.hasScrolled = true
            state.scrollToBeConsumed += newValue
            // Only more than half a pixel is acted on; a smaller amount stays in
            // scrollToBeConsumed and is checked again below.
            if (abs(state.scrollToBeConsumed) > 0.5f) {
                val pending = state.scrollToBeConsumed
                // Math.round turns the float into whole pixels; for example, pending -10.4 rounds
                // to -10.
                val rounded = Math.round(pending)
                // This first tries to shift the current layout by the rounded offset without
                // measuring again; a null result sends control to the remeasure path below.
                var result: LazyListMeasureResult? = (state.layoutInfoState.value as LazyListMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !state.hasLookaheadOccurred)
                if (result != null) {
                    val previous = state.lookaheadResult
                    // When a lookahead result exists it must shift as well. If it cannot, the main
                    // result is dropped too, so the two never diverge and a remeasure runs
                    // instead.
                    if (previous != null) {
                        val shifted = previous.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                        if (shifted != null) {
                            state.lookaheadResult = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.applyMeasureResult(result, state.hasLookaheadOccurred, true)
                    FoundationInternals.invalidateScope(state.placementScopeInvalidator)
                    // The difference between pending and what remains in scrollToBeConsumed after
                    // applying is the amount reported to prefetch.
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, result)
                } else {
                    // With a null remeasurement no remeasure happens, but prefetch is still
                    // notified with measureResult().
                    state.remeasurement?.forceRemeasure()
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, state.measureResult())
                }
            }
            // A leftover above half a pixel counts as not consumed: it is removed from newValue
            // and cleared, so the next call's entry check passes. For example, delta -20 gives
            // newValue 20; if 5 remains, newValue becomes 15 and the call returns -15.
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                newValue -= state.scrollToBeConsumed
                state.scrollToBeConsumed = 0.0f
            }
        }
        return -newValue
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: LazyGridScrollState, delta: Float): Float {
        // Same steps as the list overload, except that hasScrolled is not set and rounding uses
        // roundToInt.
        var newValue = -delta
        if (newValue < 0.0f && !state.canScrollBackward() || newValue > 0.0f && !state.canScrollForward()) {
            newValue = 0.0f
        } else {
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.scrollToBeConsumed += newValue
            if (abs(state.scrollToBeConsumed) > 0.5f) {
                val pending = state.scrollToBeConsumed
                val rounded = pending.roundToInt()
                var result: LazyGridMeasureResult? = (state.layoutInfoState.value as LazyGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !state.hasLookaheadOccurred)
                if (result != null) {
                    val previous = state.lookaheadResult
                    if (previous != null) {
                        val shifted = previous.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                        if (shifted != null) {
                            state.lookaheadResult = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.applyMeasureResult(result, state.hasLookaheadOccurred, true)
                    FoundationInternals.invalidateScope(state.placementScopeInvalidator)
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, result)
                } else {
                    state.remeasurement?.forceRemeasure()
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, state.measureResult())
                }
            }
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                newValue -= state.scrollToBeConsumed
                state.scrollToBeConsumed = 0.0f
            }
        }
        return -newValue
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: LazyStaggeredGridScrollState, delta: Float): Float {
        var newValue = -delta
        // layoutInfoState is read once and reused, including as the result given to prefetch after
        // a forced remeasure, where the other overloads call measureResult().
        val layoutInfo = state.layoutInfoState
        if (newValue < 0.0f && !state.canScrollBackward() || newValue > 0.0f && !state.canScrollForward()) {
            newValue = 0.0f
        } else {
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.scrollToBeConsumed += newValue
            if (abs(state.scrollToBeConsumed) > 0.5f) {
                val pending = state.scrollToBeConsumed
                val rounded = pending.roundToInt()
                var result: LazyStaggeredGridMeasureResult? = (layoutInfo.value as LazyStaggeredGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(rounded, !state.hasLookaheadOccurred)
                if (result != null) {
                    val previous = state.lookaheadResult
                    if (previous != null) {
                        val shifted = previous.copyWithScrollDeltaWithoutRemeasure(rounded, true)
                        if (shifted != null) {
                            state.lookaheadResult = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.applyMeasureResult(result, state.hasLookaheadOccurred, true)
                    FoundationInternals.invalidateScope(state.placementScopeInvalidator)
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, result)
                } else {
                    state.remeasurement?.forceRemeasure()
                    state.notifyPrefetchOnScroll(pending - state.scrollToBeConsumed, layoutInfo.value as LazyStaggeredGridMeasureResult)
                }
            }
            if (!(abs(state.scrollToBeConsumed) <= 0.5f)) {
                newValue -= state.scrollToBeConsumed
                state.scrollToBeConsumed = 0.0f
            }
        }
        return -newValue
    }

    private fun navigateEntry(navigator: navigation.EntryNavigator, entry: navigation.DestinationEntry): Any? {
        val entryState = entry.state
        val destination = entry.destination
        // An entry with no destination falls through to null.
        if (destination != null) {
            entryState.arguments()
            // A null answer from the navigator also ends with null.
            val target = navigator.navigate(destination)
            if (target != null) {
                // The same destination reuses the existing entry unchanged. A different one gets a
                // new entry whose arguments pass through target.addInDefaultArgs.
                if (target == destination) {
                    return entry
                }
                return navigator.state().createEntry(target, target.addInDefaultArgs(entryState.arguments()))
            }
        }
        return null
    }

    /** Creates the navigation controller and restores its saved back stack from [bundle]. */
    @Suppress("UNCHECKED_CAST")
    private fun restoreController(context: Context, bundle: Bundle?): navigation.NavControllerState {
        val controller = navigation.NavControllerState.create(context)
        if (bundle != null) {
            // The bundle's class loader is set before any Parcelable is read from it, so the saved
            // Parcelables can be unmarshalled.
            bundle.classLoader = controller.context.classLoader
        }
        val impl = controller.impl
        val backStack = impl.backStackStates
        if (bundle != null) {
            // Each key is read only if present; an absent key leaves null as the value to restore.
            impl.navigatorStateToRestore = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                bundle.getBundle("android-support-nav:controller:navigatorState") else null
            impl.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack"))
                (bundle.getParcelableArrayList<android.os.Parcelable>("android-support-nav:controller:backStack") as List<Bundle>).toTypedArray() else null
            // Cleared only when a bundle is given, so restored stacks replace any existing ones
            // instead of merging with them.
            backStack.clear()
            // Both parallel lists must be present. A key that is present but maps to null is
            // passed to missingState.
            if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    ?: navigation.NavControllerState.missingState("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    ?: navigation.NavControllerState.missingState("android-support-nav:controller:backStackIds")
                var index = 0
                // Ids are paired by position, and an empty string is stored as null. For example,
                // dest ids [5, 7] with ids ["a", ""] map 5 to "a" and 7 to null. A shorter string
                // list throws IndexOutOfBoundsException.
                for (destId in backStackDestIds) {
                    impl.backStackMap.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
                    index++
                }
            }
            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    ?: navigation.NavControllerState.missingState("android-support-nav:controller:backStackStates")
                for (id in backStackStates) {
                    // Each saved id has its own suffixed key; ids whose key is absent are skipped.
                    val stackKey = "android-support-nav:controller:backStackStates:$id"
                    if (bundle.containsKey(stackKey)) {
                        val states = bundle.getParcelableArrayList<android.os.Parcelable>("android-support-nav:controller:backStackStates:$id") as List<*>
                        // Saved entries keep their stored order in the deque, and each element
                        // must be a Bundle.
                        val deque = ArrayDeque<navigation.SavedEntryState>(states.size)
                        for (state in states) {
                            deque.addLast(navigation.SavedEntryState(state as Bundle))
                        }
                        backStack.put(id, deque)
                    }
                }
            }
        }
        if (bundle != null) {
            // Reading with both defaults tells an absent key (false, then true) apart from a
            // stored false. Either way the controller ends with false, so only a stored true sets
            // it.
            val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
            val restored: Boolean? =
                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                else deepLinkHandled
            controller.deepLinkHandled = restored ?: false
        }
        return controller
    }

    private fun scrollByPages(handler: PageScroller, delta: Float) {
        val state = handler.state
        // Converts the pixel delta into whole pages, and a zero page size gives zero pages. For
        // example, 250 over a page size of 100 is 2.5, which roundToInt rounds to 3, while -250
        // gives -2.5, which rounds to -2.
        val pages = (if (state.pageSizeWithSpacingInt() != 0) delta / state.pageSizeWithSpacingInt() else 0.0f).roundToInt()
        // The target page is clamped to the valid range before scrolling.
        val target = state.coerceInPageRange(state.currentPage + pages)
        state.scrollTarget.scrollTo(target)
    }

    /** Moves the offset by [delta], clamped to the range between zero and the maximum. */
    private fun consumeOffset(holder: compose.text.TextFieldScrollPosition, delta: Float): Float {
        var consumed = delta
        val offset = holder.offset
        val next = offset.floatValue + consumed
        val limit = holder.largest
        // For example, offset 90, maximum 100 and delta 25 give next 115, so consumed becomes 10.
        // Delta -120 from 90 gives next -30, so consumed becomes -90.
        if (next > limit.floatValue) {
            consumed = limit.floatValue - offset.floatValue
        } else if (next < 0.0f) {
            consumed = -offset.floatValue
        }
        offset.floatValue = offset.floatValue + consumed
        // Returns only the part actually applied, which can be smaller than delta.
        return consumed
    }

    private fun drawInto(drawable: Drawable, scope: DrawScopeAdapter) {
        val canvas = scope.drawContext().canvas()
        // The size is packed as two float bit patterns: width in the high half, height in the low half.
        drawable.setBounds(
            0, 0,
            Float.fromBits((scope.size() shr 32).toInt()).toInt(),
            Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
        )
        // Bounds are reset to the current size on every call, with each dimension truncated to an
        // Int (100.7 becomes 100), before drawing on the native canvas.
        drawable.draw(canvas.nativeCanvas)
    }

    private fun onEffectJobCompleted(recomposer: compose.IntState, cause: Throwable?) {
        // The original cause is wrapped, so closeCause or the job's cancellation carries it.
        val cancellationException = CancellationException("Recomposer effect job completed", cause)
        // All state changes happen under the lock on stateLock.
        synchronized(recomposer.stateLock) {
            val job = recomposer.runnerJob
            if (job != null) {
                // compareAndSet from null only takes effect if no state has been recorded yet.
                recomposer.state.compareAndSet(null, Recomposer.State.ShuttingDown)
                job.cancel(cancellationException)
                recomposer.pendingWork = null
                // Work after the runner job finishes is left to a SwitchCallback of kind 22 that
                // holds this object and the cause.
                job.invokeOnCompletion(SwitchCallback(22, recomposer, cause))
            } else {
                // With no runner job, shutdown is immediate: the close cause is recorded and the
                // state goes straight to ShutDown.
                recomposer.closeCause = cancellationException
                recomposer.state.compareAndSet(null, Recomposer.State.ShutDown)
            }
        }
    }
}
