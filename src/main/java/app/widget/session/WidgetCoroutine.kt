/*
 * Collects many unrelated suspend bodies into one class that implements suspend (Any?) -> Any?, so
 * any of them can be passed wherever a one-argument suspend function is expected. A constructor
 * stores an integer kind and up to four captured values. invoke switches on kind, casts the
 * receiver to what that body needs, and each private method casts the captured fields back to
 * their real types. Instances share no state of their own; sharing happens only through objects
 * the caller passes in, such as an AtomicReference, MutableState or MutableStateFlow.
 * launchSharing builds a kind 16 instance of this same class to handle each sharing command.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // AppWidgetId, DpSize's packed value and the session key are internal

package app.widget.session

import android.appwidget.AppWidgetManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.createUniqueRemoteUiName
import androidx.glance.session.TimeoutCancellationException
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import android.content.BroadcastReceiver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import app.repository.Failed
import app.repository.Succeeded
import com.velvedor.app.MainActivity
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import compose.foundation.lazy.LazyListScrollState
import compose.foundation.text.BackHandlerEvents
import compose.foundation.text.TextClassifierBlock
import compose.foundation.text.TextClassifierHolder
import compose.foundation.text.TextDragObserver
import compose.foundation.text.TextSelectionState
import compose.runtime.SnapshotReader
import compose.runtime.WidgetSnapshotReader
import compose.ui.input.pointer.PointerInputScopePart
import compose.ui.node.ReceiverCallback
import compose.ui.platform.RefusedContextKey
import compose.ui.unit.PackedDpSize
import dictation.DictationState
import dictation.RecordingState
import dictation.VoiceActivityRecorder
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Suspend bodies shared by the screens, the widgets and the background work; [kind] picks
 * which body runs and the remaining fields hold what that body captured.
 */
class WidgetCoroutine private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 5: the holder goes into second and the block into third, which is where
     * withTextClassifier reads them.
     */
    constructor(classifierHolder: TextClassifierHolder, block: suspend (Any?) -> Any?) :
        this(5, null, null, classifierHolder, block)

    /**
     * Builds kind 23: the factory goes into first, the shared slot into second and the block into
     * third, as runExclusive expects.
     */
    constructor(
        factory: (CoroutineScope) -> Any?,
        current: AtomicReference<ExclusiveRun?>,
        block: suspend (Any?) -> Any?,
    ) : this(23, null, factory, current, block)

    /**
     * Builds kind 11: the work block goes into first, the scope to cancel into second and the
     * pending broadcast result into third.
     */
    constructor(
        block: suspend (CoroutineScope) -> Any?,
        scope: kotlinx.coroutines.CoroutineScope,
        result: BroadcastReceiver.PendingResult,
    ) : this(11, null, block, scope, result)

    /**
     * The general constructors take kind last. subject and first stay null when they are not
     * passed, so a body that reads them gets a null cast.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, null, second, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, null, first, second, third)

    constructor(subject: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, subject, first, second, third)

    /**
     * Each cast here throws ClassCastException if a caller pairs a kind with the wrong receiver
     * type. Any kind outside 0 to 27, including negative values, falls through to runMutation.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> seekToTarget(receiver as CoroutineScope)
        1 -> leaveSharedNote()
        2 -> runOnTransactionThread(receiver as CoroutineScope)
        3 -> observeTables(receiver as FlowCollector<Any?>)
        4 -> handlePointerInput(receiver as PointerInputScopePart)
        5 -> withTextClassifier()
        6 -> captureScroll()
        7 -> observeSnapshot()
        8 -> runLocked()
        9 -> handleBackProgress()
        10 -> loadWidgetState(receiver as ProduceStateScope<Any?>)
        11 -> runBroadcastWork(receiver as CoroutineScope)
        12 -> updateWidgets(receiver as CoroutineScope)
        13 -> startSession(receiver as widget.SessionManagerState)
        14 -> updateForegroundInfo()
        15 -> emitDebounced(receiver as coroutines.ChannelResultHolder)
        16 -> applySharingCommand(receiver as kotlinx.coroutines.flow.SharingCommand)
        17 -> launchSharing()
        18 -> runWithReceiver(receiver as CoroutineScope)
        19 -> reportCompositionError()
        20 -> enforceTimeout()
        21 -> collectAuthEvents()
        22 -> completeSignIn()
        23 -> runExclusive(receiver as CoroutineScope)
        24 -> animateToTarget()
        25 -> runFrameLoop(receiver as CoroutineScope)
        26 -> processAudioFrames()
        27 -> runWithPreferences()
        else -> runMutation(receiver as CoroutineScope)
    }

    /**
     * When the current state differs from the target, a seek runs under the state's mutator mutex,
     * and nothing happens if there is no transition. When the state already equals the target, the
     * remaining progress animates to zero. For example, a transition value of 400,000,000 gives
     * 400 ms, and the spec's length is that number scaled by the current value.
     */
    private suspend fun seekToTarget(scope: CoroutineScope): Any? {
        val target = second as navigation.DestinationEntry
        val state = first as app.ui.SeekableTransitionState
        val fraction = state.fraction
        if (state.currentState.value != target) {
            val transition = state.transition
            if (transition != null) {
                animation.MutatorCalls.mutate(state.mutatorMutex, animation.SeekBlock(transition, state, target, null))
            }
        } else {
            // Runs the remaining fraction back to zero over the transition's length
            val durationMillis = ((third as animation.Transition).l.value as Number).toLong() / 1000000
            val start = fraction.h()
            val spec = animation.AnimationCalls.q((fraction.h() * durationMillis).toInt(), 0, null, 6)
            animation.AnimationCalls.e(start, 0.0f, spec, animation.AnimationFrameBlock(scope, state, target, 6), 4)
        }
        return Unit
    }

    /**
     * The caller's callback in third runs only when removeCollaborator reports success, and always
     * after the message has been shown. On failure nothing is shown and the callback is skipped.
     */
    private suspend fun leaveSharedNote(): Any? {
        val app = subject as TackApp
        val left = app.noteRepository.removeCollaborator((first as Note).id, (second as Collaborator).id, true)
        if (left) {
            app.messages.show("You left the shared note", null, null)
            (third as () -> Any?)()
        }
        return Unit
    }

    /**
     * Reuses the scope's own interceptor, so the block stays on the same dispatcher while carrying
     * the transaction element and a thread-local keyed by that element's identity hash. The result
     * goes to the continuation in second rather than being returned. The !! throws if the scope
     * has no interceptor.
     */
    private suspend fun runOnTransactionThread(scope: CoroutineScope): Any? {
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val database = first as roomstate.DatabaseState
        val element = roomstate.TransactionElement(interceptor)
        val context = interceptor + element + coroutines.ThreadLocalElement(System.identityHashCode(element), database.suspendingTransactionId)
        val result = withContext(context, third as suspend CoroutineScope.() -> Any?)
        (second as Continuation<Any?>).resume(result)
        return Unit
    }

    /**
     * Keeps a reference count per table id under the counter's lock, so several observers of one
     * table share a single registration. For example, ids [3, 3] raise counts[3] from 0 to 2 and
     * mark a change once. When a change was marked, the LibraryBlock runs on the query context
     * before collection starts. The function never returns normally; the counts are released only
     * when collection throws, cancellation included.
     */
    private suspend fun observeTables(collector: FlowCollector<Any?>): Nothing {
        val tableIds = second as IntArray
        val tracker = first as roomstate.InvalidationTrackerState
        val counter = tracker.observedTables
        val addLock = counter.lock as ReentrantLock
        addLock.lock()
        var changed = false
        try {
            for (id in tableIds) {
                // The first observer of a table marks the counter as changed
                if ((counter.counts as LongArray)[id]++ == 0L) {
                    counter.changed = true
                    changed = true
                }
            }
        } finally {
            addLock.unlock()
        }
        if (changed) {
            // Runs before collecting, so the new tables are registered before the first change is
            // looked for.
            withContext(room.RoomCoroutineContexts.queryContext(tracker.database, false), blocks.LibraryBlock(tracker, null, 5))
        }
        try {
            tracker.changes.collect(collectors.FlowCollectors(Ref.ObjectRef<Any?>(), collector, third as Array<String>, tableIds, 0))
        } catch (e: Throwable) {
            // The same ids are decremented as were incremented, so a repeated id is released as
            // many times as it was added.
            val removeLock = counter.lock as ReentrantLock
            removeLock.lock()
            try {
                for (id in tableIds) {
                    // The last observer of a table marks the counter as changed
                    if ((counter.counts as LongArray)[id]-- == 1L) {
                        counter.changed = true
                    }
                }
            } finally {
                removeLock.unlock()
            }
            throw e
        }
    }

    /**
     * Runs the MutationBlock in its own child scope, so the call ends only when that scope fails
     * or is cancelled.
     */
    private suspend fun handlePointerInput(pointerScope: PointerInputScopePart): Nothing =
        coroutineScope<Nothing>(
            blocks.MutationBlock(pointerScope, first as (Any?) -> Any?, second as TextDragObserver, third as TextSelectionState, null, 3),
        )

    /**
     * Reuses the holder's classifier unless it is null or destroyed. Otherwise a new one is
     * obtained within 300 ms. Doing this under the holder's mutex means two concurrent callers
     * never both create one, and a timeout leaves the classifier null. The caller's block then
     * gets 200 ms, and null comes back if it runs past that.
     */
    private suspend fun withTextClassifier(): Any? {
        val holder = second as TextClassifierHolder
        val classifier = holder.mutex.withLock {
            val current = holder.classifier
            if (current != null && !current.isDestroyed) {
                current
            } else {
                withTimeoutOrNull(300L, TextClassifierBlock(holder, null, 0)) as TextClassifier?
            }
        }
        return withTimeoutOrNull(200L, textclassifier.ClassifierBlock(classifier, third as suspend (Any?) -> Any?, null))
    }

    /**
     * Turns the Android Rect into an IntRect for the capture, then turns the captured IntRect back
     * into a Rect before handing it to the consumer in third.
     */
    private suspend fun captureScroll(): Any? {
        val rect = second as Rect
        val bounds = androidx.compose.ui.unit.IntRect(rect.left, rect.top, rect.right, rect.bottom)
        val captured = scrollcapture.ScrollCapture.capture(subject as scrollcapture.ScrollCapture, first as ScrollCaptureSession, bounds) as androidx.compose.ui.unit.IntRect
        (third as Consumer<Rect>).accept(geometry.Graphics.toAndroidRect(captured))
        return Unit
    }

    /**
     * snapshotFlow emits whenever the state read by the SnapshotReader changes. Each emission goes
     * to a collector built from the owner, the callback, the scroll observer and the index range.
     */
    private suspend fun observeSnapshot(): Any? {
        val owner = subject as LazyListScrollState
        compose.RuntimeCalls.snapshotFlow(SnapshotReader(14, owner))
            .collect(collectors.FlowCollectors(owner, first as (Any?) -> Any?, second as scroll.ScrollObserver, third as IntRange, 2))
        return Unit
    }

    /**
     * The mutex stays held until the nested coroutineScope ends, so the block and every child it
     * launches finish before another caller can enter.
     */
    private suspend fun runLocked(): Any? {
        (second as coroutines.OwnedMutex).withLock {
            coroutineScope(coroutines.LockedBlock(third as compose.CollectBlock, null, 1))
        }
        return Unit
    }

    /**
     * A disabled callback returns at once without touching the channel. Otherwise the handler
     * receives a flow over the channel's events, and its onCompletion step sets collected. A
     * handler that returns without collecting that flow therefore makes this throw.
     */
    private suspend fun handleBackProgress(): Any? {
        if (!(first as backhandler.BackCallbackState).isEnabled) {
            return Unit
        }
        val collected = Ref.BooleanRef()
        val events = (third as BackHandlerEvents).channel as kotlinx.coroutines.channels.Channel<Any?>
        (second as suspend (Any?) -> Any?)(coroutines.OnCompletionFlow(coroutines.ChannelAsFlow(events, true), blocks.ProgressBlock(collected, null)))
        if (!collected.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
        return Unit
    }

    /**
     * Loads stored state only when the session has none yet and the widget has content. All writes
     * then happen inside a nested mutable snapshot, so readers see the size, options, state and
     * the ready flag change together. The call throws when the current snapshot is read-only.
     */
    private suspend fun loadWidgetState(producer: ProduceStateScope<Any?>): Any? {
        val context = second as Context
        val session = first as widget.WidgetSession
        val loaded = if (session.state.value == null) {
            val content = session.widget.content
            if (content != null) {
                (session.stateDefinition as widget.StateDefinition).getState(context, content, session.key)
            } else {
                null
            }
        } else {
            null
        }
        val minSize = third as MutableState<Any?>
        val snapshot = (snapshots.CurrentSnapshot.current() as? snapshots.MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        try {
            val previous = snapshot.makeCurrent()
            try {
                val widgetId = session.id
                val options = session.options
                // Ids from Int.MIN_VALUE to -2 skip the AppWidgetManager queries, so for them
                // minSize and options keep their values.
                if (!(Int.MIN_VALUE <= widgetId.appWidgetId && widgetId.appWidgetId < -1)) {
                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                    val displayMetrics = context.resources.displayMetrics
                    val info = manager.getAppWidgetInfo(widgetId.appWidgetId)
                    val size = if (info == null) {
                        0L
                    } else {
                        // Bit 1 of resizeMode is horizontal resizing and bit 2 is vertical. For
                        // example, minWidth 300, minResizeWidth 180, resizeMode 1 and density 2
                        // give a width of 90 dp, while the height stays minHeight / 2 because bit
                        // 2 is clear. A missing provider info gives a packed size of 0.
                        val width = min(
                            info.minWidth,
                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Int.MAX_VALUE,
                        )
                        val height = min(
                            info.minHeight,
                            if ((info.resizeMode and 2) != 0) info.minResizeHeight else Int.MAX_VALUE,
                        )
                        val density = displayMetrics.density
                        DpSize(Dp(width / density), Dp(height / density)).packedValue
                    }
                    minSize.value = PackedDpSize(size)
                    // Options are fetched only when none are held yet, so existing options are
                    // never overwritten.
                    if (options.value as Bundle? == null) {
                        options.value = manager.getAppWidgetOptions(widgetId.appWidgetId)
                    }
                }
                if (loaded != null) {
                    session.state.value = loaded
                }
                // Tells the produceState consumer that loading is done, even when nothing was
                // loaded.
                producer.value = true
            } finally {
                // The previous snapshot is restored before applying, so apply runs outside the
                // nested snapshot.
                snapshots.SnapshotRestore.restore(previous)
            }
            // check() throws if the nested changes conflict with writes made elsewhere in the
            // meantime. dispose then runs in either case.
            snapshot.apply().check()
        } finally {
            snapshot.dispose()
        }
        return Unit
    }

    /**
     * Cancellation passes through unchanged, while any other failure of the block is only logged.
     * The work scope is cancelled whether or not the block succeeded. finish() is always called so
     * the pending broadcast is released, and an IllegalStateException from it is logged rather
     * than thrown.
     */
    private suspend fun runBroadcastWork(scope: CoroutineScope): Any? {
        val result = third as BroadcastReceiver.PendingResult
        val workScope = second as kotlinx.coroutines.CoroutineScope
        try {
            try {
                (first as suspend (CoroutineScope) -> Any?)(scope)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
            } finally {
                workScope.cancel()
            }
        } finally {
            try {
                result.finish()
            } catch (e: IllegalStateException) {
                Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
            }
        }
        return Unit
    }

    /**
     * Updates the receiver's registration first, then starts one async update per id in the
     * caller's scope and waits for all of them. If any update fails, awaitAll fails; an empty id
     * array awaits nothing.
     */
    private suspend fun updateWidgets(scope: CoroutineScope): Any? {
        val context = second as Context
        val updater = first as GlanceAppWidgetReceiver
        app.widget.action.GlanceWidgetManager(context).updateReceiver(updater, updater.glanceAppWidget)
        val ids = third as IntArray
        val updates = ArrayList<Deferred<Any?>>(ids.size)
        for (id in ids) {
            updates.add(scope.async(block = WidgetUpdate(updater, context, id, null)))
        }
        updates.awaitAll()
        return Unit
    }

    /**
     * The session key comes from createUniqueRemoteUiName(appWidgetId). If a session under that
     * key is running, this returns null and starts nothing. Otherwise it starts one, looks it up
     * by the same key and returns the result of updateGlance. The cast fails if the lookup finds
     * nothing.
     */
    private suspend fun startSession(manager: widget.SessionManagerState): Any? {
        val service = (first as widget.WidgetSessionService).sessionManagerKey
        val widgetId = second as AppWidgetId
        if (manager.isSessionRunning(service, createUniqueRemoteUiName(widgetId.appWidgetId)) as Boolean) {
            return null
        }
        manager.startSession(service, widget.WidgetSession(third as glance.GlanceWidget, widgetId, null, 252))
        val session = manager.sessions.get(createUniqueRemoteUiName(widgetId.appWidgetId)) as widget.WidgetSession
        return session.updateGlance()
    }

    /**
     * Waits for the worker's ForegroundInfo, and a null value throws with the WorkSpec id in the
     * message. It then hands setForegroundAsync to the serial task executor as a named operation
     * and suspends until that future completes.
     */
    private suspend fun updateForegroundInfo(): Any? {
        val workSpecId = (first as WorkSpec).id
        val worker = subject as work.ForegroundWorker
        val foregroundInfo = work.FutureAwait.await(worker.foregroundInfoAsync(), worker) as ForegroundInfo?
            ?: throw IllegalStateException(
                "Worker was marked important ($workSpecId) but did not provide ForegroundInfo",
            )
        Logger.get().debug(Logger.tagWithPrefix("WorkForegroundRunnable"), "Updating notification for $workSpecId")
        val updater = second as work.ForegroundUpdater
        val context = third as Context
        val executor = updater.taskExecutor.serialTaskExecutor as SerialExecutor
        val update = foreground.ForegroundUpdate(updater, worker.params.id, foregroundInfo, context, 3)
        val future = app.widget.action.DrawCalls.futureOf(work.NamedOperation(executor, "setForegroundAsync", update))
        return app.widget.action.LibraryCalls.await(future)
    }

    private suspend fun emitDebounced(result: coroutines.ChannelResultHolder): Any? {
        val value = result.holder
        val last = second as Ref.ObjectRef<Any?>
        // Plain values only replace the pending one. Nothing reaches the collector until a value
        // of type coroutines.ChannelFailed arrives.
        val failed = value is coroutines.ChannelFailed
        if (!failed) {
            last.element = value
        }
        val collector = third as FlowCollector<Any?>
        if (!failed) {
            return Unit
        }
        // The upstream ended: rethrow its failure or flush the last pending value
        val cause = (value as? coroutines.ChannelClosed)?.cause
        if (cause != null) {
            throw cause
        }
        // A null slot means no value is pending, so nothing is emitted.
        val pending = last.element
        if (pending != null) {
            // The coroutines.FlowMarkers.NULL marker stands for a pending null value. After flushing, the slot is
            // reset to coroutines.FlowMarkers.DONE.
            collector.emit(if (pending !== coroutines.FlowMarkers.NULL) pending else null)
        }
        last.element = coroutines.FlowMarkers.DONE
        return Unit
    }

    /**
     * The ordinals follow SharingCommand: 0 is START, 1 is STOP and 2 is
     * STOP_AND_RESET_REPLAY_CACHE. START collects the upstream into the state until this handler
     * is cancelled. STOP does nothing here because the next command cancels the running handler. A
     * reset writes the initial value back, and the NO_VALUE marker is rejected.
     */
    private suspend fun applySharingCommand(command: kotlinx.coroutines.flow.SharingCommand): Any? {
        val state = second as MutableStateFlow<Any?>
        when (command.ordinal) {
            0 -> (first as Flow<Any?>).collect(state)
            1 -> Unit
            2 -> {
                val initial = third as Float?
                if ((initial as Any?) === coroutines.FlowInternals.NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                state.value = initial
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Eagerly collects at once. Lazily waits for a subscription-count condition and then collects
     * without ever stopping. Any other strategy turns the subscription count into commands, drops
     * early ones and filters repeats so an unchanged command does not restart collection.
     */
    private suspend fun launchSharing(): Any? {
        val upstream = first as Flow<Any?>
        val state = second as MutableStateFlow<Any?>
        val started = subject as kotlinx.coroutines.flow.SharingStarted
        if (started === kotlinx.coroutines.flow.SharingStarted.Eagerly) {
            upstream.collect(state)
            return Unit
        }
        if (started === kotlinx.coroutines.flow.SharingStarted.Lazily) {
            // Waits for the first subscriber before collecting
            coroutines.FlowInternals.first(state.subscriptionCount, sharing.SubscriptionCountTest(2, null, 1))
            upstream.collect(state)
            return Unit
        }
        val commandSource = coroutines.TransformLatestFlow(
            coroutines.SharingCommandBlock(started, null), state.subscriptionCount, EmptyCoroutineContext, -2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND,
        )
        val commands = coroutines.FlowInternals.distinctUntilChanged(coroutines.FlowInternals.distinctUntilChanged(coroutines.DropWhileFlow(commandSource, coroutines.SubscriptionCountTest(2, null, 2), 0)))
        // Each command goes to a kind 16 instance of this class under transformLatest, so a new
        // command cancels the handler of the previous one before it runs. The NopCollector only
        // drives the flow.
        val onCommand = coroutines.EachValueBlock(WidgetCoroutine(upstream, state, third as Float?, 16), null)
        coroutines.FlowInternals.buffer(coroutines.TransformLatestFlow(onCommand, commands, EmptyCoroutineContext, -2, kotlinx.coroutines.channels.BufferOverflow.SUSPEND), 0)
            .collect(coroutines.NopCollector.INSTANCE)
        return Unit
    }

    /**
     * The receiver is registered before the idle status is checked, so a change between the two is
     * not missed. It is unregistered in finally, even when the block throws or is cancelled.
     */
    private suspend fun runWithReceiver(scope: CoroutineScope): Any? {
        val context = first as Context
        val receiver = widget.IdleEventReceiver(ReceiverCallback(18, scope, third as widget.TimeoutBlock))
        context.registerReceiver(receiver, widget.IdleEventReceiver.filter)
        try {
            receiver.checkIdleStatus(context)
            return (second as suspend () -> Any?)()
        } finally {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * Reports the error first, then cancels the session timeouts with a CancellationException
     * whose cause is that error.
     */
    private suspend fun reportCompositionError(): Any? {
        val error = second as Throwable
        (subject as widget.WidgetSession).reportError(first as Context, error)
        (third as widget.SessionTimeouts).cancel(CancellationException("Error in composition effect coroutine", error))
        return Unit
    }

    /**
     * Loops because the deadline can move later while this is delaying. For example, with a
     * deadline 5 s away it delays for timeLeft(), reads the deadline again, and delays again if it
     * was pushed 2 s further. Once the deadline has passed, it cancels the scope in second. The !!
     * throws if no deadline is set.
     */
    private suspend fun enforceTimeout(): Any? {
        val timer = subject as widget.SessionTimeouts
        while (true) {
            val deadline = (timer.deadline.get()!! as Number).toLong()
            if (deadline <= System.currentTimeMillis()) {
                break
            }
            delay(timer.timeLeft())
        }
        (second as CoroutineScope).cancel(TimeoutCancellationException("Timed out of executing block.", third!!.hashCode()))
        return Unit
    }

    /**
     * Collects for as long as the auth event flow runs and never returns normally.
     */
    private suspend fun collectAuthEvents(): Nothing {
        val app = subject as TackApp
        app.authEvents.collect(collectors.FlowCollectors(first as CoroutineScope, app, second as MainActivity, third as MutableState<Any?>, 4))
    }

    /**
     * With no code pending, this returns at once. When already signed in, the code is just
     * cleared. Otherwise the stored verifier is exchanged with the code for a token. Mode 0 is
     * Context.MODE_PRIVATE. Every path that had a code clears signInCodeFlow at the end.
     */
    private suspend fun completeSignIn(): Any? {
        val activity = first as MainActivity
        val signedIn = third as MutableState<Any?>
        val app = subject as TackApp
        val messages = app.messages
        val code = (second as MutableState<Any?>).value as String? ?: return Unit
        if (signedIn.value as Boolean) {
            activity.signInCodeFlow.set(null)
            return Unit
        }
        val auth = app.authRepository
        val preferences = activity.getSharedPreferences("signin", 0)
        val verifier = preferences.getString("verifier", null)
        // A missing verifier becomes a Failed result with the expiry message, so no token request
        // is made.
        val result = if (verifier == null) {
            Failed("That sign-in has expired. Please try again.")
        } else {
            // The verifier is single-use
            preferences.edit().remove("verifier").apply()
            auth.execute(api.TokenRequestBlock(auth, code, verifier, null, 2))
        }
        // Success marks the user signed in and starts a note sync. A Failed result shows its own
        // message, and any other result shows the generic retry message.
        if (result == Succeeded) {
            signedIn.value = true
            app.noteRepository.requestSync()
        } else if (result is Failed) {
            messages.show(result.message, null, null)
        } else {
            messages.show("That sign-in didn\u2019t finish. Please try again.", null, null)
        }
        activity.signInCodeFlow.set(null)
        return Unit
    }

    /**
     * At most one run per slot is active at a time. The new entry is published first, and then the
     * previous run's job is cancelled and awaited before the block starts. The block receives the
     * value the factory built for this call.
     */
    private suspend fun runExclusive(scope: CoroutineScope): Any? {
        val current = second as AtomicReference<ExclusiveRun?>
        val entry = ExclusiveRun(scope.coroutineContext.job, (first as (CoroutineScope) -> Any?)(scope))
        val previous = current.getAndSet(entry)
        if (previous != null) {
            previous.job.cancelAndJoin()
        }
        try {
            return (third as suspend (Any?) -> Any?)(entry.value)
        } finally {
            // Clears the slot unless a newer call already replaced this entry
            while (!current.compareAndSet(entry, null) && current.get() === entry) {
            }
        }
    }

    /**
     * Returns at once when subject already equals animatable.e.value. Otherwise the spec is read
     * from second at the moment the call starts. The finish callback is read from third only after
     * the call returns, so a callback replaced during the animation is the one invoked, and a null
     * callback is skipped.
     */
    private suspend fun animateToTarget(): Any? {
        val animatable = first as animation.AnimatableState
        if (subject == animatable.e.value) {
            return Unit
        }
        animation.AnimatableState.c(animatable, subject, (second as MutableState<Any?>).value as animation.AnimationSpec, null, 12)
        val onFinished = (third as MutableState<Any?>).value as ((Any?) -> Any?)?
        if (onFinished != null) {
            onFinished(animatable.d())
        }
        return Unit
    }

    /**
     * The scale starts at 1, and a new frame callback is built every pass. The loop never ends, so
     * it stops only through cancellation or an exception.
     */
    private suspend fun runFrameLoop(scope: CoroutineScope): Nothing {
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            val onFrame = animation.FrameCallback(second as MutableState<Any?>, third as app.ui.InfiniteTransitionState, durationScale, scope)
            // A context carrying the RefusedContextKey.key element is rejected before any frame is requested.
            if (coroutineContext[RefusedContextKey.key] != null) {
                throw ClassCastException()
            }
            compose.RuntimeCalls.frameClock(coroutineContext).withFrameNanos(onFrame)
            // Animations are switched off: wait until the scale is back before the next frame
            if (durationScale.element == 0.0f) {
                coroutines.FlowInternals.first(compose.RuntimeCalls.snapshotFlow(WidgetSnapshotReader(17, scope)), app.ui.DurationScaleCheck(2, null))
            }
        }
    }

    /**
     * Consumes frames until the channel is closed or the recorder rejects a frame. On rejection
     * the recording is marked stopped and the channel is closed, so the producer can send no more.
     * On either exit the status returns to Idle and the level to 0.
     */
    private suspend fun processAudioFrames(): Any? {
        val channel = first as kotlinx.coroutines.channels.Channel<Any?>
        val recorder = second as VoiceActivityRecorder
        val frames = channel.iterator()
        while (frames.hasNext()) {
            val frame = frames.next() as FloatArray
            if (!recorder.process(frame)) {
                (third as RecordingState).stopped = true
                channel.close(null)
                break
            }
        }
        recorder.status.value = DictationState.Idle
        recorder.level.value = 0.0f
        return Unit
    }

    /**
     * Runs the ProgressCollector, built from the context, preferences and launcher bridge, on the
     * note repository's background queue.
     */
    private suspend fun runWithPreferences(): Any? {
        val queue = (subject as TackApp).noteRepository.backgroundQueue
        queue.run(blocks.ProgressCollector(first as Context, second as SharedPreferences, third as app.backpress.LauncherBridge, 7))
        return Unit
    }

    /**
     * The mutation runs at MutatePriority.Default with a block that captures this scope's job. A
     * CancellationException is kept so the finally block can pass it to pending.a before it is
     * rethrown. Any other outcome passes null there. The finally block resets node.C and node.z on
     * every exit.
     */
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val node = first as compose.foundation.MutationNode
        val pending = node.x
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            node.C = true
            node.u.f(androidx.compose.foundation.MutatePriority.Default, blocks.MutationBlock(second as compose.foundation.MutationSource, node, third as compose.foundation.MutationBlock, job, null, 10))
            pending.b()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            node.C = false
            pending.a(cancellation)
            node.z = false
        }
        return Unit
    }
}
