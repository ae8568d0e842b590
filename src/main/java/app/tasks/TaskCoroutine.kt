package app.tasks

import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Combined
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineStart
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * Suspend block that runs the work selected by [taskId] on the receiver it is invoked with,
 * using the values captured in [firstArg], [secondArg] and [capturedArg].
 */
class TaskCoroutine(
    val taskId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val capturedArg: Any?
) : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Wraps invokeSuspend as a receiver lambda so the standard start call can pass the receiver in
     * and let the branch body suspend.
     */
    private val body: suspend Any?.() -> Any? = { invokeSuspend(this) }

    /**
     * Returns the branch's value directly when it finishes without suspending; otherwise it
     * returns the suspension marker and the result is delivered later to completion.
     */
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(receiver, completion)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Any id outside 0 to 19 falls to the else branch. Each branch casts its arguments, so a
        // wrong type throws ClassCastException before any work runs.
        when (taskId) {
            0 -> {
                val scope = receiver as CoroutineScope
                val collector = secondArg as j5.j_2
                val channel = (capturedArg as k5.f_2).g(scope)
                j5.K_2.h(collector, channel, true)
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val task = capturedArg as j5.m_2
                task.b(scope, secondArg as j5.j_2)
            }
            2 -> {
                val request = capturedArg as z3.g_2
                val loader = secondArg as l3.q_2
                val scope = receiver as CoroutineScope
                val deferred = scope.async(
                    loader.a_3.c.value as CoroutineContext,
                    block = app.widget.action.M_2(loader, request, null, 7),
                )
                // the request's target is read here but not used
                request.c
                // Unlike most branches, this one returns the value from deferred.await() instead of
                // Unit.
                return deferred.await()
            }
            3 -> {
                val painter = secondArg as m3.j_2
                val input = capturedArg as m3.d_2
                val state: m3.i
                val modelLoader = painter.u
                if (modelLoader != null) {
                    val request = m3.j_2.j(painter, input.b, true)
                    state = modelLoader.a(input.a, request) as m3.i
                } else {
                    val request = m3.j_2.j(painter, input.b, false)
                    val result = (input.a as l3.q_2).b(request) as z3.j_2
                    // Only these two result types are handled. Any other type throws
                    // NoWhenBranchMatchedException, and state is never set.
                    state = when (result) {
                        is z3.p_2 -> m3.h_2(g2.v_2.k(result.a, result.b.a, painter.t), result)
                        is z3.c_2 -> m3.f_2(result.a?.let { g2.v_2.k(it, result.b.a, painter.t) }, result)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                m3.j_2.k(painter, state)
            }
            4 -> {
                val scope = receiver as CoroutineScope
                // Starts empty, so nothing is called after the run if no value was stored during
                // it.
                val jobRef = AtomicReference<kotlinx.coroutines.Job?>(null)
                val result = coroutineScope(
                    C2.y_2(secondArg as Function2<*, *, *>, capturedArg as E1.c_2, scope, jobRef, null, 8)
                )
                // Called only after coroutineScope has returned, using whatever value was stored while
                // it ran.
                jobRef.get()?.cancel(null)
                return result
            }
            5 -> {
                val app = firstArg as TackApp
                val realtime = app.realtimeClient
                // Each realtime field is set to null right after it is used, so running this
                // branch again finds nothing left to call.
                realtime.syncJob?.cancel(null)
                realtime.syncJob = null
                realtime.socket?.b(null, 1000)
                realtime.socket = null
                realtime.connection = null
                app.authRepository.session.clear()
                val activity = secondArg as MainActivity
                s1.i(activity).a.cancelAll()
                (capturedArg as e0.a0_2).value = false
            }
            6 -> {
                val scrollState = secondArg as r.s0_2
                val scope = receiver as e0.p0_2
                val flow = e0.b_2.C(D0.L_2(27, scrollState))
                flow.b(C2.x_2(scope, scrollState, capturedArg as e0.a0_2))
            }
            7 -> {
                val state = capturedArg as r.Z_2
                ((r.x0_2.b as Lazy<*>).value as o0.w_2).c(state, r.x0_2.a, state.g)
                val mutex = state.j
                mutex.f()
                // The finally block releases the mutex even if copying the value throws.
                try {
                    state.d = state.b.value
                    state.i?.g(state.b.value)
                    // state.i receives the value only once, because it is cleared straight after.
                    state.i = null
                } finally {
                    mutex.b(null)
                }
            }
            8 -> {
                val interaction = secondArg as x.k_2
                delay(t.r_2.a)
                (firstArg as x.i).a(interaction)
                (capturedArg as t.q_2).G = interaction
            }
            9 -> {
                (firstArg as x.i).a(secondArg as x.h_2)
                (capturedArg as kotlinx.coroutines.DisposableHandle?)?.dispose()
            }
            10 -> {
                val scope = receiver as e0.p0_2
                val lifecycle = secondArg as androidx.lifecycle.w_2
                val block = e0.O0_2(capturedArg as j5.i, scope, null, 2)
                // A block for a lifecycle already in DESTROYED is never started.
                if (lifecycle.c != androidx.lifecycle.p_2.DESTROYED) {
                    coroutineScope(A4.Q_2(lifecycle, block, null))
                }
            }
            11 -> {
                val pressed = (secondArg as v.k_2).d
                val scope = receiver as v.a0_2
                pressed.value = true
                // The flag is reset in finally, so it never stays true after the block throws or
                // is cancelled.
                try {
                    (capturedArg as suspend (v.a0_2) -> Any?)(scope)
                } finally {
                    pressed.value = false
                }
            }
            12 -> {
                val owner = firstArg as v.k_2
                val detector = owner.c
                val interactions = owner.b
                val source = secondArg as ui.overscroll.V
                // Reuses branch 11, so the supplied block runs with the owner's pressed flag set.
                val pressBlock = TaskCoroutine(11, null, owner, capturedArg as Function2<*, *, *>)
                coroutineScope(ui.overscroll.Y(source, detector, pressBlock, interactions, null))
            }
            13 -> {
                val owner = secondArg as v.m_2
                val scope = receiver as v.l_2
                owner.d.value = true
                // As in branch 11, the finally block resets the flag on any exit.
                try {
                    (capturedArg as v.N0_2).invoke(scope)
                } finally {
                    owner.d.value = false
                }
            }
            14 -> {
                val scope = receiver as b0.n_2
                val block = secondArg as v.D_2
                val target = capturedArg as v.I_2
                block.invoke(r.u0_2(10, scope, target))
            }
            15 -> {
                val scope = receiver as v.s0_2
                val block = secondArg as v.D_2
                val target = capturedArg as v.u0_2
                block.invoke(r.u0_2(11, scope, target))
            }
            16 -> {
                val scope = receiver as v.a0_2
                val state = secondArg as v.u0_2
                state.k = scope
                (capturedArg as suspend (v.s0_2) -> Any?)(state.l)
            }
            17 -> {
                val handler = firstArg as suspend (Any?, Any?) -> Any?
                val target = secondArg as v.Z_2
                val offset = w0.b_2((capturedArg as J0.u_2).c)
                handler(target, offset)
            }
            18 -> {
                val scope = receiver as CoroutineScope
                (secondArg as kotlinx.coroutines.Job).join()
                (capturedArg as suspend (CoroutineScope) -> Any?)(scope)
            }
            19 -> {
                val handler = capturedArg as v.O0_2
                val scope = receiver as CoroutineScope
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = v.N0_2(handler, null))
                v.G0_2.c(secondArg as J0.y_2, J.e0_2(handler, scope, null, 4))
            }
            else -> {
                val selected = secondArg as ArrayList<*>
                val app = firstArg as TackApp
                val repository = app.repository()
                // Ids keep the selection order. An element that is not a Note throws here before
                // the repository is called.
                val ids = selected.map { (it as Note).id }
                val combined = repository.withConnection("Combining notes needs a connection.") {
                    repository.combine(ids)
                } as Combined?
                if (combined != null) {
                    (capturedArg as (Any?) -> Any?)(combined.note.id)
                    // The count is the selection size, so three notes give "Combined 3 notes into
                    // one". Undo is passed the whole combined result.
                    app.notes.showSnackbar("Combined ${selected.size} notes into one", "Undo") {
                        app.repository().undoCombine(combined)
                    }
                }
            }
        }
        // Every branch without its own return produces Unit.
        return Unit
    }
}

/** The combine task (taskId 20) in the form CapturePhotoTask launches it: app, selection, onCombined. */
fun TaskCoroutine(app: TackApp, selected: ArrayList<Any?>, onCombined: (Any?) -> Any?, completion: Continuation<*>?, taskId: Int):
    suspend CoroutineScope.() -> Unit = { TaskCoroutine(taskId, app, selected, onCombined).invokeSuspend(this) }
