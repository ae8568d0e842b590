/*
 * Runs one of twenty-one suspend bodies chosen by an integer task id, casting the coroutine
 * receiver and the three captured values to whatever types that branch needs. invoke starts a
 * suspend lambda that forwards its receiver to invokeSuspend, so every path goes through the
 * single when on taskId. Most branches end at the shared return of Unit, while branches 2 and 4
 * return their own results. Branch 12 builds a nested TaskCoroutine for branch 11, and the
 * top-level function wraps the default combine branch as a CoroutineScope extension. Captured
 * values that do not match the chosen branch fail with a ClassCastException at run time.
 */
package app.tasks

import coil.ImagePainter
import coil.PainterInput
import coil.RealImageLoader
import coil3.compose.AsyncImagePainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.SuccessResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.core.app.NotificationManagerCompat
import coil3.compose.asPainter
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Combined
import com.velvedor.app.data.remote.Note
import compose.foundation.ClickableNodeState
import compose.foundation.interaction.InteractionSourceAdapter
import compose.runtime.SnapshotReader
import compose.runtime.TaskScopeValue
import compose.ui.geometry.PackedOffset
import compose.ui.input.pointer.PointerChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineStart
import lifecycle.RepeatOnLifecycleBlock
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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
     * The lambda's receiver becomes the argument of invokeSuspend, which lets invoke hand the body
     * to startCoroutineUninterceptedOrReturn with any receiver.
     */
    private val body: suspend Any?.() -> Any? = { invokeSuspend(this) }

    /**
     * Starts body on the calling thread without an interceptor and returns either its result or
     * COROUTINE_SUSPENDED, in which case completion receives the result later.
     */
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? =
        body.startCoroutineUninterceptedOrReturn(receiver, completion)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        // Any taskId outside 0 to 19 falls through to the else branch, which combines notes.
        when (taskId) {
            0 -> {
                val scope = receiver as CoroutineScope
                val collector = secondArg as FlowCollector<Any?>
                // The channel is produced inside the caller's scope, and all of its elements are
                // then emitted to the collector.
                val channel = (capturedArg as coroutines.ChannelFlowAdapter).produceImpl(scope)
                coroutines.FlowInternals.emitAll(collector, channel, true)
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val task = capturedArg as coroutines.ScopedFlowBlock
                task.collect(scope, secondArg as FlowCollector<Any?>)
            }
            2 -> {
                val request = capturedArg as ImageRequest
                val loader = secondArg as RealImageLoader
                val scope = receiver as CoroutineScope
                // The loader's block runs as a child coroutine on the context held in the loader
                // options, while this coroutine suspends at await until that child finishes.
                val deferred = scope.async(
                    loader.options.coroutineContext.value as CoroutineContext,
                    block = app.widget.action.TaskBlock(loader, request, null, 7),
                )
                // the request's target is read here but not used
                request.target
                // Unlike most branches, this one returns the value from deferred.await() instead of
                // Unit.
                return deferred.await()
            }
            3 -> {
                val painter = secondArg as ImagePainter
                val input = capturedArg as PainterInput
                val state: AsyncImagePainter.State
                val modelLoader = painter.previewHandler
                // When a preview handler exists, it produces the state directly and nothing is
                // executed, and updateRequest receives true instead of false.
                if (modelLoader != null) {
                    val request = painter.updateRequest(input.request, true)
                    state = modelLoader.handle(input.imageLoader, request) as AsyncImagePainter.State
                } else {
                    val request = painter.updateRequest(input.request, false)
                    val result = (input.imageLoader as RealImageLoader).execute(request) as ImageResult
                    // A success always has an image to wrap, while an error result may lack one,
                    // so the Error state can carry a null painter.
                    state = when (result) {
                        is SuccessResult -> AsyncImagePainter.State.Success(result.image.asPainter(result.request.context, painter.filterQuality), result)
                        is ErrorResult -> AsyncImagePainter.State.Error(result.image?.asPainter(result.request.context, painter.filterQuality), result)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The painter's state changes only once loading has finished, so a cancellation
                // before this point leaves its previous state in place.
                painter.updateState(state)
            }
            4 -> {
                val scope = receiver as CoroutineScope
                // The reference starts out null and is handed to MutationBlock, which may store a
                // job in it while it runs.
                val jobRef = AtomicReference<kotlinx.coroutines.Job?>(null)
                // coroutineScope waits for every child that MutationBlock launches before it
                // returns the block's result.
                val result = coroutineScope(
                    blocks.MutationBlock(secondArg as Function2<*, *, *>, capturedArg as TaskScopeValue, scope, jobRef, null, 8)
                )
                // Called only after coroutineScope has returned, using whatever value was stored while
                // it ran.
                jobRef.get()?.cancel(null)
                return result
            }
            5 -> {
                val app = firstArg as TackApp
                val realtime = app.realtimeClient
                // The sync job is cancelled before the socket is closed, and the job, socket and
                // connection fields are then all nulled.
                realtime.syncJob?.cancel(null)
                realtime.syncJob = null
                realtime.socket?.close(1000, null)
                realtime.socket = null
                realtime.connection = null
                // The session is cleared only after the realtime connection has been torn down.
                app.authRepository.session.clear()
                val activity = secondArg as MainActivity
                // cancelAll removes every notification that the app has posted.
                NotificationManagerCompat.from(activity).cancelAll()
                (capturedArg as MutableState<Any?>).value = false
            }
            6 -> {
                val scrollState = secondArg as animation.Transition
                val scope = receiver as ProduceStateScope<Any?>
                // collect keeps suspending for as long as the snapshot flow emits, and each value
                // goes to ProgressCollector together with the scope and the captured state.
                val flow = compose.RuntimeCalls.snapshotFlow(SnapshotReader(27, scrollState))
                flow.collect(blocks.ProgressCollector(scope, scrollState, capturedArg as MutableState<Any?>))
            }
            7 -> {
                val state = capturedArg as animation.TargetValueState
                ((animation.AnimationStateObserver.b as Lazy<*>).value as snapshots.StateObserver).observeReads(state, animation.AnimationStateObserver.a, state.g)
                val mutex = state.j
                // Holding the lock makes the update of d, the call on i and the clearing of i one
                // step, and finally releases the lock even if i.g throws.
                mutex.lock()
                try {
                    state.d = state.b.value
                    state.i?.g(state.b.value)
                    // Clearing i means a single stored callback is called at most once.
                    state.i = null
                } finally {
                    mutex.unlock(null)
                }
            }
            8 -> {
                val interaction = secondArg as androidx.compose.foundation.interaction.PressInteraction.Press
                // A press appears only after the platform tap timeout has passed, because
                // cancellation during the delay skips both the emit and the assignment that follow
                // it.
                delay(android.view.ViewConfiguration.getTapTimeout().toLong())
                (firstArg as InteractionSourceAdapter).emit(interaction)
                (capturedArg as ClickableNodeState).pressInteraction = interaction
            }
            // The Release is emitted before the handle, which may be null, is disposed.
            9 -> {
                (firstArg as InteractionSourceAdapter).emit(secondArg as androidx.compose.foundation.interaction.PressInteraction.Release)
                (capturedArg as kotlinx.coroutines.DisposableHandle?)?.dispose()
            }
            10 -> {
                val scope = receiver as ProduceStateScope<Any?>
                val lifecycle = secondArg as androidx.lifecycle.Lifecycle
                val block = compose.CollectBlock(capturedArg as Flow<Any?>, scope, null, 2)
                // When the lifecycle is already destroyed, the flow is never collected and the
                // produced state keeps its current value.
                if (lifecycle.currentState != androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    coroutineScope(RepeatOnLifecycleBlock(lifecycle, block, null))
                }
            }
            11 -> {
                val pressed = (secondArg as compose.foundation.PressableNode).pressed
                val scope = receiver as androidx.compose.foundation.gestures.ScrollScope
                // pressed stays true only while the caller's block runs, and the finally block
                // resets it on normal return, exception or cancellation.
                pressed.value = true
                try {
                    (capturedArg as suspend (androidx.compose.foundation.gestures.ScrollScope) -> Any?)(scope)
                } finally {
                    pressed.value = false
                }
            }
            12 -> {
                val owner = firstArg as compose.foundation.PressableNode
                val detector = owner.detector
                val interactions = owner.interactions
                val source = secondArg as ui.overscroll.MutatePriority
                // Wrapping the caller's block in task 11 makes the pressed flag surround it while
                // MutateBlock runs it at the given priority.
                val pressBlock = TaskCoroutine(11, null, owner, capturedArg as Function2<*, *, *>)
                coroutineScope(ui.overscroll.MutateBlock(source, detector, pressBlock, interactions, null))
            }
            13 -> {
                val owner = secondArg as compose.foundation.DraggableNode
                val scope = receiver as compose.foundation.DragScope
                // dragging is true only for the duration of the gesture block and is reset in
                // finally.
                owner.dragging.value = true
                try {
                    (capturedArg as compose.foundation.GestureBlock).invoke(scope)
                } finally {
                    owner.dragging.value = false
                }
            }
            14 -> {
                val scope = receiver as scroll.NestedScrollScope
                val block = secondArg as compose.foundation.DragConsumer
                val target = capturedArg as compose.foundation.ScrollTarget
                // Branches 14 and 15 differ only in their receiver and target types and in the id
                // passed to ScrollSteps.
                block.invoke(animation.ScrollSteps(10, scope, target))
            }
            15 -> {
                val scope = receiver as compose.foundation.ScrollingScope
                val block = secondArg as compose.foundation.DragConsumer
                val target = capturedArg as compose.foundation.ScrollingLogic
                block.invoke(animation.ScrollSteps(11, scope, target))
            }
            16 -> {
                val scope = receiver as androidx.compose.foundation.gestures.ScrollScope
                val state = secondArg as compose.foundation.ScrollingLogic
                // The receiver must be stored before the block runs, since the block gets
                // state.scrollingScope instead of the raw scroll scope.
                state.scrollScope = scope
                (capturedArg as suspend (compose.foundation.ScrollingScope) -> Any?)(state.scrollingScope)
            }
            17 -> {
                val handler = firstArg as suspend (Any?, Any?) -> Any?
                val target = secondArg as compose.foundation.GestureTarget
                // The pointer position is packed into a PackedOffset and passed to the handler
                // along with the target.
                val offset = PackedOffset((capturedArg as PointerChange).position)
                handler(target, offset)
            }
            18 -> {
                // The block starts only after join returns, and join returns once the given job
                // completes, whether that job finished normally, failed or was cancelled.
                val scope = receiver as CoroutineScope
                (secondArg as kotlinx.coroutines.Job).join()
                (capturedArg as suspend (CoroutineScope) -> Any?)(scope)
            }
            19 -> {
                val handler = capturedArg as compose.foundation.GestureHandler
                val scope = receiver as CoroutineScope
                // An UNDISPATCHED launch runs GestureBlock right away up to its first suspension,
                // so it has started before pointer detection begins.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = compose.foundation.GestureBlock(handler, null))
                compose.foundation.GestureBlockDetector.detect(secondArg as androidx.compose.ui.input.pointer.PointerInputScope, compose.foundation.TextGestureBlock(handler, scope, null, 4))
            }
            else -> {
                // The selection is expected to hold only Note items, and their ids are passed to
                // combine in the order they were selected.
                val selected = secondArg as ArrayList<*>
                val app = firstArg as TackApp
                val repository = app.noteRepository()
                val ids = selected.map { (it as Note).id }
                // The combine call runs inside withConnection, which receives the message to use
                // when no connection is available.
                val combined = repository.withConnection("Combining notes needs a connection.") {
                    repository.combine(ids)
                } as Combined?
                if (combined != null) {
                    (capturedArg as (Any?) -> Any?)(combined.note.id)
                    // For example, three selected notes produce "Combined 3 notes into one", and
                    // Undo passes the same Combined result to undoCombine.
                    app.registry.showSnackbar("Combined ${selected.size} notes into one", "Undo") {
                        app.noteRepository().undoCombine(combined)
                    }
                }
            }
        }
        // Every branch reaches this shared return except branches 2 and 4, which return their own
        // results earlier.
        return Unit
    }
}

/** The combine task (taskId 20) in the form CapturePhotoTask launches it: app, selection, onCombined. */
fun TaskCoroutine(app: TackApp, selected: ArrayList<Any?>, onCombined: (Any?) -> Any?, completion: Continuation<*>?, taskId: Int):
    suspend CoroutineScope.() -> Unit = { TaskCoroutine(taskId, app, selected, onCombined).invokeSuspend(this) }
