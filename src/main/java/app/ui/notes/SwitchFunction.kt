package app.ui.notes

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellationException
import kotlin.math.abs
import kotlin.math.roundToInt

/** Runs one of several merged lambda bodies, chosen by [kind], against the [captured] value. */
class SwitchFunction(@JvmField val kind: Int, @JvmField val captured: Any?) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor; the third argument is ignored.
     */
    constructor(kind: Int, captured: Any?, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(kind, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (captured as MutableFloatState).floatValue > 1.0f
        1 -> {
            val target = captured as B.o_2
            target.j(p1 as Int, target.d)
        }
        2 -> dispatchScroll(captured as B.A_2, p1 as Float)
        3 -> navigateEntry(captured as B2.J_2, p1 as B2.k_2)
        4 -> (captured as C.v_2).s(p1 as Int)
        5 -> dispatchScroll(captured as C.z_2, p1 as Float)
        6 -> restoreController(captured as Context, p1 as Bundle?)
        7 -> SwitchDisposableResult(1, captured)
        8 -> SwitchDisposableResult(3, captured)
        // A null captured value, or a null result from d, yields true.
        9 -> (captured as compose.SaveableRegistry?)?.canBeSaved(p1) ?: true
        10 -> captured as E.B_2
        11 -> dispatchScroll(captured as E.x_2, p1 as Float)
        12 -> scrollByPages(captured as F.H_2, p1 as Float)
        13 -> (captured as h3.r_2).call()
        14 -> {
            (captured as G2.r_2).g = p1 as R2.b_2
            Unit
        }
        15 -> (captured as G2.y_2).g(p1 as G2.a_2)
        // The identity check keeps a collection that contains itself from recursing forever in
        // toString.
        16 -> if (p1 === captured) "(this Collection)" else p1.toString()
        17 -> {
            val m = captured as H4.e_2; val e = p1 as Map.Entry<*, *>
            // Keys and values equal to the map itself print as "(this Map)", which avoids endless
            // recursion.
            StringBuilder().append(if (e.key === m) "(this Map)" else e.key.toString()).append('=').append(if (e.value === m) "(this Map)" else e.value.toString()).toString()
        }
        18 -> {
            val owner = captured as U.l_2
            (p1 as X0.l_2).g(U.E_2.c, U.D_2(J.L_2.Cursor, owner.a(), U.C_2.Middle, true))
            Unit
        }
        19 -> consumeOffset(captured as J.w0_2, p1 as Float)
        20 -> drawInto(captured as Drawable, p1 as z0.d_2)
        21 -> {
            val node = captured as P.b_2
            node.v.invoke(p1 as L.a_2, P0.f_2.i(node, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        22 -> {
            (p1 as (Any?) -> Any?).invoke(captured as L.a_2)
            Unit
        }
        23 -> {
            val self = captured as SwitchFunction
            // Any other key type throws IllegalStateException. Otherwise the nested function runs
            // on t, and the branch always reports true.
            val textInfoNode = (p1 as? P.a_2) ?: error("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            self.invoke(textInfoNode.t)
            true
        }
        24 -> SwitchDisposableResult(6, captured)
        25 -> {
            (captured as S.r_2).a(p1 as f1.g_2)
            Unit
        }
        26 -> (captured as d5.j_2).b(p1 as Int)
        27 -> {
            (captured as compose.CompositionPart).z(p1)
            Unit
        }
        28 -> onEffectJobCompleted(captured as compose.IntState, p1 as Throwable?)
        else -> {
            val sink = captured as o.I_2
            if (p1 is snapshots.StateObject) {
                p1.g(4)
            }
            sink.a(p1)
            Unit
        }
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: B.A_2, delta: Float): Float {
        // The delta is negated here and again on return, so the caller gets the consumed amount in
        // its own sign. A direction that cannot scroll consumes 0.
        var newValue = -delta
        if (newValue < 0.0f && !state.d() || newValue > 0.0f && !state.a()) {
            newValue = 0.0f
        } else {
            // A remainder above half a pixel is cleared on every exit, so a larger value here
            // means an earlier pass left state behind.
            if (!(abs(state.h) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.d = true
            state.h += newValue
            // Sub-pixel deltas build up until they pass half a pixel. For example, 0.3 plus 0.3
            // gives 0.6, which rounds to 1.
            if (abs(state.h) > 0.5f) {
                val pending = state.h
                // Math.round returns 0 for NaN, where roundToInt in the sibling overloads throws.
                val rounded = Math.round(pending)
                var result: B.r_2? = (state.f.value as B.r_2).c(rounded, !state.b)
                if (result != null) {
                    val previous = state.c
                    // When a previous value exists it must shift by the same amount, or the whole
                    // result is dropped.
                    if (previous != null) {
                        val shifted = previous.c(rounded, true)
                        if (shifted != null) {
                            state.c = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.g(result, state.b, true)
                    D.C_2.m(state.v)
                    // The amount passed is the pending value minus whatever remains pending after
                    // the update.
                    state.i(pending - state.h, result)
                } else {
                    state.k?.l()
                    state.i(pending - state.h, state.h())
                }
            }
            // Any remainder still above half a pixel counts as unconsumed. For example, delta -10
            // with 4 left over returns -6.
            if (!(abs(state.h) <= 0.5f)) {
                newValue -= state.h
                state.h = 0.0f
            }
        }
        return -newValue
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: C.z_2, delta: Float): Float {
        var newValue = -delta
        if (newValue < 0.0f && !state.d() || newValue > 0.0f && !state.a()) {
            newValue = 0.0f
        } else {
            if (!(abs(state.g) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.g += newValue
            if (abs(state.g) > 0.5f) {
                val pending = state.g
                val rounded = pending.roundToInt()
                var result: C.o_2? = (state.e.value as C.o_2).c(rounded, !state.b)
                if (result != null) {
                    val previous = state.c
                    if (previous != null) {
                        val shifted = previous.c(rounded, true)
                        if (shifted != null) {
                            state.c = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.f(result, state.b, true)
                    D.C_2.m(state.r)
                    state.h(pending - state.g, result)
                } else {
                    state.j?.l()
                    state.h(pending - state.g, state.g())
                }
            }
            if (!(abs(state.g) <= 0.5f)) {
                newValue -= state.g
                state.g = 0.0f
            }
        }
        return -newValue
    }

    /** Applies a scroll delta and returns how much of it was consumed. */
    private fun dispatchScroll(state: E.x_2, delta: Float): Float {
        var newValue = -delta
        val layoutInfo = state.d
        if (newValue < 0.0f && !state.d() || newValue > 0.0f && !state.a()) {
            newValue = 0.0f
        } else {
            if (!(abs(state.o) <= 0.5f)) {
                throw IllegalStateException("entered drag with non-zero pending scroll")
            }
            state.o += newValue
            if (abs(state.o) > 0.5f) {
                val pending = state.o
                val rounded = pending.roundToInt()
                var result: E.o_2? = (layoutInfo.value as E.o_2).c(rounded, !state.a_3)
                if (result != null) {
                    val previous = state.b
                    if (previous != null) {
                        val shifted = previous.c(rounded, true)
                        if (shifted != null) {
                            state.b = shifted
                        } else {
                            result = null
                        }
                    }
                }
                if (result != null) {
                    state.f(result, state.a_3, true)
                    D.C_2.m(state.u)
                    state.h(pending - state.o, result)
                } else {
                    state.h?.l()
                    state.h(pending - state.o, layoutInfo.value as E.o_2)
                }
            }
            if (!(abs(state.o) <= 0.5f)) {
                newValue -= state.o
                state.o = 0.0f
            }
        }
        return -newValue
    }

    /**
     * Returns null when the entry has no destination or the navigator cannot resolve it. The entry
     * itself is returned when nothing changes.
     */
    private fun navigateEntry(navigator: B2.J_2, entry: B2.k_2): Any? {
        val entryState = entry.m
        val destination = entry.g
        if (destination != null) {
            entryState.a()
            val target = navigator.c(destination)
            if (target != null) {
                if (target == destination) {
                    return entry
                }
                return navigator.b().b(target, target.a(entryState.a()))
            }
        }
        return null
    }

    /** Creates the navigation controller and restores its saved back stack from [bundle]. */
    @Suppress("UNCHECKED_CAST")
    private fun restoreController(context: Context, bundle: Bundle?): B2.C_2 {
        val controller = Y2.F_2.t(context)
        if (bundle != null) {
            // The class loader must be set before any parcelable values are read from the bundle.
            bundle.classLoader = controller.a.classLoader
        }
        val impl = controller.b
        val backStack = impl.m
        if (bundle != null) {
            impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                a.a_2.x("android-support-nav:controller:navigatorState", bundle) else null
            impl.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                (a.a_2.y("android-support-nav:controller:backStack", bundle) as List<Bundle>).toTypedArray() else null
            // The map is cleared even when no state keys are present, so older entries never
            // survive a restore.
            backStack.clear()
            // The two lists are read in parallel. The id list must be at least as long as the
            // destination list, or indexing throws. An empty id is stored as null.
            if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    ?: h3.f_2.q("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    ?: h3.f_2.q("android-support-nav:controller:backStackIds")
                var index = 0
                for (destId in backStackDestIds) {
                    impl.l.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
                    index++
                }
            }
            if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    ?: h3.f_2.q("android-support-nav:controller:backStackStates")
                for (id in backStackStates) {
                    val stackKey = "android-support-nav:controller:backStackStates:$id"
                    // Ids listed without their own state key are skipped.
                    if (bundle.containsKey(stackKey)) {
                        val states = a.a_2.y("android-support-nav:controller:backStackStates:$id", bundle) as List<*>
                        val deque = ArrayDeque<B2.l_2>(states.size)
                        for (state in states) {
                            deque.addLast(B2.l_2(state as Bundle))
                        }
                        backStack.put(id, deque)
                    }
                }
            }
        }
        if (bundle != null) {
            // Reading with defaults false and true tells a missing key from a stored false.
            // Missing becomes null and then false.
            val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
            val restored: Boolean? =
                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                else deepLinkHandled
            controller.e = restored ?: false
        }
        return controller
    }

    private fun scrollByPages(handler: F.H_2, delta: Float) {
        val state = handler.b
        // A zero page size gives 0 pages instead of dividing by zero. With size 100, a delta of
        // 250 rounds to 3 and -250 rounds to -2.
        val pages = (if (state.o() != 0) delta / state.o() else 0.0f).roundToInt()
        val target = state.j(state.k() + pages)
        state.s.i(target)
    }

    /** Moves the offset by [delta], clamped to the range between zero and the maximum. */
    private fun consumeOffset(holder: J.w0_2, delta: Float): Float {
        // The result is clamped to the range 0 to limit. At offset 80 with limit 100, a delta of
        // 30 consumes 20. At offset 10, a delta of -25 consumes -10.
        var consumed = delta
        val offset = holder.a
        val next = offset.floatValue + consumed
        val limit = holder.b
        if (next > limit.floatValue) {
            consumed = limit.floatValue - offset.floatValue
        } else if (next < 0.0f) {
            consumed = -offset.floatValue
        }
        offset.floatValue = offset.floatValue + consumed
        return consumed
    }

    /**
     * Fractional sizes are truncated when converted to bounds, so a width of 10.7 becomes 10.
     */
    private fun drawInto(drawable: Drawable, scope: z0.d_2) {
        val canvas = scope.D().c()
        // The size is packed as two float bit patterns: width in the high half, height in the low half.
        drawable.setBounds(
            0, 0,
            Float.fromBits((scope.c() shr 32).toInt()).toInt(),
            Float.fromBits((scope.c() and 0xffffffffL).toInt()).toInt()
        )
        drawable.draw(x0.c_2.a(canvas))
    }

    private fun onEffectJobCompleted(recomposer: compose.IntState, cause: Throwable?) {
        val cancellationException = CancellationException("Recomposer effect job completed", cause)
        // All state changes happen under the lock on c.
        synchronized(recomposer.stateLock) {
            val job = recomposer.runnerJob
            if (job != null) {
                // With a live job the state passes through ShuttingDown, and the completion
                // callback finishes shutdown. Without one it goes straight to ShutDown.
                recomposer.state.compareAndSet(null, Recomposer.State.ShuttingDown)
                job.cancel(cancellationException)
                recomposer.pendingWork = null
                // If the job has already completed, the callback runs at once while the lock is
                // still held.
                job.invokeOnCompletion(SwitchCallback(22, recomposer, cause))
            } else {
                recomposer.closeCause = cancellationException
                recomposer.state.compareAndSet(null, Recomposer.State.ShutDown)
            }
        }
    }
}
