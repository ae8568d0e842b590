/*
 * Implements a one-argument callback whose behaviour is chosen by kind. Its captured values sit in
 * four untyped fields that each branch casts back. The branches cover moving a checklist edit,
 * splitting pasted text, a drop handler, summing flow-line sizes, lazy-item subcomposition and
 * navigation. Others start a text input session, step animation frames, step a scroll animation,
 * apply a reminder to a selection or store a picked sheet option. Branches 4 and 6 return an
 * object; every other branch returns Unit.
 */
package app.ui.notes

import androidx.navigation.NavDestination
import compose.material.DrawerMove
import android.os.Bundle
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.selection.SelectionActions
import app.ui.selection.SelectionOption
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import compose.foundation.gestures.DragScrollState
import compose.foundation.layout.FlowLine
import compose.foundation.lazy.grid.LazyGridMeasureResult
import compose.foundation.lazy.layout.ItemContentFactory
import compose.foundation.lazy.layout.PrefetchState
import compose.ui.geometry.PackedOffset
import compose.ui.layout.SubcomposeMeasureScopeHandle
import compose.ui.layout.SubcomposeSlot
import compose.ui.node.MeasuredLayoutNode
import compose.ui.text.input.PackedTextFieldValue
import compose.ui.text.input.StartedInputSession
import compose.ui.text.input.TextInputServiceState

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.ImeOptions
import app.ui.versionhistory.ItemKeyLambda

/**
 * Shared callback whose body is chosen by [kind]; the captured values are held in
 * [first], [second], [third] and [fourth].
 */
class UiCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes kind from the caller and swaps the third and fourth arguments into field order, so
     * third must be the state. Branch 1, for example, casts fourth to a one-argument function.
     */
    constructor(
        first: (Any?, Any?) -> Any?,
        second: Any?,
        fourth: Any?,
        third: MutableState<Any?>,
        kind: Int,
    ) : this(first, second, third, fourth, kind)

    /**
     * Fixes kind to 8, the frame step for an infinite transition.
     */
    constructor(
        third: MutableState<Any?>,
        first: app.ui.InfiniteTransitionState,
        second: Ref.FloatRef,
        fourth: CoroutineScope,
    ) : this(first, second, third, fourth, 8)

    /**
     * Fixes kind to 11. No branch names 11, so invoke falls into the else branch.
     */
    constructor(
        first: CoroutineScope,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
        second: DrawerState,
    ) : this(first, second, third, fourth, 11)

    /**
     * Fixes kind to 10, which applies a chosen reminder to the selected items.
     */
    constructor(
        first: ArrayList<ChecklistItem>,
        third: MutableState<Any?>,
        second: TackApp,
        fourth: MutableState<Any?>,
    ) : this(first, second, third, fourth, 10)

    /**
     * Fixes kind to 3, which appends one summed size per flow line to first.
     */
    constructor(
        first: ArrayList<Int>,
        second: Ref.IntRef,
        third: List<Any?>,
        ignored: Int,
        fourth: LazyGridMeasureResult,
    ) : this(first, second, third, fourth, 3)

    /**
     * p is cast differently per branch. It can be an Int step, a text value, an offset, a
     * FlowLine, a destination entry, an animation scope, a frame time in nanoseconds or a chosen
     * option.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // Moves editing to the neighbouring item if it is not checked.
            0 -> {
                val items = first as List<ChecklistItem>
                val itemId = (second as ChecklistItem).id
                val activeEdit = third as MutableState<Any?>
                val editingId = fourth as MutableState<Any?>
                val step = p as Int
                val idx = items.indexOfFirst { it.id == itemId }
                // getOrNull gives null beyond either end, so stepping past the last item does
                // nothing. For example, idx 2 with step -1 tries index 1 and moves there only if
                // that item is unchecked.
                val next = items.getOrNull(idx + step)?.takeIf { !it.checked }
                if (next != null) { NoteScreen.bind(activeEdit, editingId, itemId, next.id) }
                Unit
            }
            // Pasted multi-line text is split into separate items.
            1 -> {
                val onAddBulk = first as (Any?, Any?) -> Any?
                val item = second as ChecklistItem
                val valueState = third as MutableState<Any?>
                val onUpdateItem = fourth as (Any?) -> Any?
                val value = p as PackedTextFieldValue
                val candidate = value.text.string
                if ('\n' in candidate) {
                    val lines = value.text.string.split('\n')
                    // For "a\nb\nc", onAddBulk gets "a" and ["b", "c"]. A trailing newline yields
                    // an empty last element, so "a\n" gives "a" and [""]. valueState is not set on
                    // this path.
                    onAddBulk(lines.first(), lines.drop(1))
                } else {
                    valueState.value = value
                    // When the text still equals item.text, only valueState changes and
                    // onUpdateItem is not called.
                    if (candidate != item.text) {
                        onUpdateItem(candidate)
                    }
                }
                Unit
            }
            2 -> {
                val dropHandler = first as (Any?) -> Any?
                val pointerScope = second as PointerInputScope
                val dragOffsetState = third as MutableState<Any?>
                val scaleState = fourth as MutableFloatState
                val offset = p as PackedOffset
                // While the scale is above 1, this call only resets the scale to 1 and the drag
                // offset to zero; dropHandler is not called.
                if (scaleState.floatValue > 1f) {
                    scaleState.floatValue = 1f
                    dragOffsetState.value = PackedOffset(0L)
                } else {
                    // True when the drop lands on the left half of the node.
                    dropHandler(
                        Float.fromBits((offset.packed shr 32).toInt()) <
                            ((pointerScope as MeasuredLayoutNode).size shr 32).toInt() / 2f
                    )
                }
                Unit
            }
            3 -> {
                val sizes = first as MutableList<Any?>?
                val lineIndex = second as Ref.IntRef
                val lines = third as List<Any?>
                val gridResult = fourth as LazyGridMeasureResult
                val line = p as FlowLine
                val placeables = line.sizes
                // A null sizes list counts as zero entries, so a total of 0 is still appended.
                val count = placeables?.count() ?: 0
                var total = 0
                for (index in 0 until count) {
                    val size: Long
                    // A vertical orientation sums the lower 32 bits of each packed size; otherwise
                    // the upper 32 bits are summed. For example, lower halves 30 and 50 give 80 in
                    // the vertical case.
                    if (gridResult.orientation == androidx.compose.foundation.gestures.Orientation.Vertical) {
                        val current = line.sizes
                        size = (current?.get(index) ?: 0L) and 0xffffffffL
                    } else {
                        val current = line.sizes
                        size = (current?.get(index) ?: 0L) shr 32
                    }
                    total += size.toInt()
                }
                sizes?.add(total)
                // lineIndex stops advancing once it equals lines.size, so it never runs past the
                // number of lines.
                if (lineIndex.element != lines.size) {
                    lineIndex.element += 1
                }
                Unit
            }
            4 -> {
                val holder = first as SubcomposeSlot
                val content = second as ItemContentFactory
                val measureScope = third as SubcomposeMeasureScopeHandle
                val state = fourth as PrefetchState
                // The holder's content is replaced with a provider built from the factory, the
                // measure scope and the prefetch state. The DisposeAction built on the holder is
                // this branch's return value.
                holder.content = layout.LazyItemProvider(content, measureScope, state)
                DisposeAction(2, holder)
            }
            5 -> {
                val navigated = first as Ref.BooleanRef
                val navigator = second as navigation.BackStackNavigator
                val destination = third as NavDestination
                val args = fourth as Bundle?
                val entry = p as navigation.DestinationEntry
                // The flag is set before navigate is called, so it is already true while
                // navigation runs.
                navigated.element = true
                navigator.navigate(destination, args, entry, emptyList<Any?>())
                Unit
            }
            6 -> {
                val session = first as compose.text.LegacyTextInputState
                val service = second as TextInputServiceState
                val value = third as PackedTextFieldValue
                val imeOptions = fourth as ImeOptions
                // Nothing is started unless session.b() is true; compose.text.TextInputSessionResult() is returned either way.
                if (session.b()) {
                    val callbacks = session.d
                    val onValueChange = session.v
                    val onImeAction = session.w
                    // sessionRef is filled only after the platformService.h call. During that
                    // call, the callback built here holds an empty reference.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = SessionCallback(callbacks, onValueChange, sessionRef, 6)
                    val platformService = service.a
                    platformService.h(value, imeOptions, callback, onImeAction)
                    val inputSession = StartedInputSession(service, platformService)
                    // The same started session is then stored in three places: service.b,
                    // sessionRef and session.e.
                    service.b.set(inputSession)
                    sessionRef.element = inputSession
                    session.e = inputSession
                }
                compose.text.TextInputSessionResult()
            }
            7 -> {
                val animatable = first as animation.AnimatableState
                val target = second as animation.AnimationState
                val block = third as ((Any?) -> Any?)?
                val clampedRef = fourth as Ref.BooleanRef
                val animationScope = p as animation.AnimationScope
                animation.AnimationCalls.r(animationScope, animatable.c)
                val current = animationScope.e
                val clamped = animation.AnimatableState.a(animatable, current.value)
                // On the unequal path, clampedRef becomes true. On the equal path, only block runs
                // and clampedRef keeps its earlier value.
                if (clamped != current.value) {
                    animatable.c.g.value = clamped
                    target.g.value = clamped
                    block?.invoke(animatable)
                    animationScope.a()
                    clampedRef.element = true
                } else {
                    block?.invoke(animatable)
                }
                Unit
            }
            8 -> {
                val frameClockState = third as MutableState<Any?>
                val transition = first as app.ui.InfiniteTransitionState
                val durationScale = second as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = p as Long
                val override = frameClockState.value as State<*>?
                val playTimeNanos = if (override != null) (override.value as Number).toLong() else frameTime
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // An unset start time, or a duration scale that differs from the one in the
                // coroutine context, restarts the clock at this frame. It also marks every
                // animation to restart and records the new scale.
                if (startTime == Long.MIN_VALUE || durationScale.element != animation.AnimationCalls.n(scope.coroutineContext)) {
                    transition.startTimeNanos = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as app.ui.TransitionAnimationState).startOnTheNextFrame = true
                    }
                    durationScale.element = animation.AnimationCalls.n(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of 0 jumps each animation to animation.targetValue and flags it for restart; transition.isRunning
                // is left unchanged here.
                if (scale == 0f) {
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val animation = content[i] as app.ui.TransitionAnimationState
                        animation.valueState.value = animation.animation.targetValue
                        animation.startOnTheNextFrame = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 200_000_000 ns elapsed at
                    // scale 2 gives a play time of 100_000_000 ns.
                    val playTime = ((playTimeNanos - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var finished = true
                    for (i in 0 until size) {
                        val animation = content[i] as app.ui.TransitionAnimationState
                        if (!animation.isFinished) {
                            animation.transition.refreshChildNeeded.value = false
                            // The first step after a restart records the current play time as the
                            // offset, so that animation's own time starts at 0.
                            if (animation.startOnTheNextFrame) {
                                animation.startOnTheNextFrame = false
                                animation.playTimeNanosOffset = playTime
                            }
                            val time = playTime - animation.playTimeNanosOffset
                            animation.valueState.value = animation.animation.getValueFromNanos(time)
                            animation.isFinished = animation.animation.isFinishedFromNanos(time)
                        }
                        // An animation finished on an earlier frame is skipped above but still
                        // counts toward finished.
                        if (!animation.isFinished) {
                            finished = false
                        }
                    }
                    // transition.isRunning stays true while any animation has isFinished false.
                    transition.isRunning.value = !finished
                }
                Unit
            }
            9 -> {
                val consumed = first as Ref.FloatRef
                val scrollScope = second as DragScrollState
                val state = third as compose.foundation.ScrollingScope
                val shouldStop = fourth as FloatCondition
                val animationScope = p as animation.AnimationScope
                // remaining is the animated value minus what has already been consumed. For
                // example, a value of 30f with 20f consumed leaves 10f.
                val remaining = (animationScope.e.value as Number).toFloat() - consumed.element
                if (!compose.foundation.DragThresholds.isUnderHalfPixel(remaining)) {
                    // If the leftover after scrollScope.e fails compose.foundation.DragThresholds.isUnderHalfPixel, the scope is ended and
                    // consumed is not advanced.
                    if (!compose.foundation.DragThresholds.isUnderHalfPixel(remaining - scrollScope.e(state, remaining))) {
                        animationScope.a()
                        return Unit
                    }
                    // consumed advances by the whole remaining amount even when scrollScope.e used
                    // slightly less, because the leftover was under half a pixel.
                    consumed.element += remaining
                }
                // A remaining amount already under half a pixel skips the scroll but still reaches
                // this stop check on the consumed total.
                if (shouldStop.invoke(consumed.element) as Boolean) { animationScope.a() }
                Unit
            }
            10 -> {
                val selection = first as ArrayList<ChecklistItem>
                val dialogVisible = third as MutableState<Any?>
                val app = second as TackApp
                val messageState = fourth as MutableState<Any?>
                val draft = p as ReminderChoice?
                dialogVisible.value = false
                if (draft != null) {
                    // The message shows the label that countLabel gives for the selection's size.
                    SelectionActions.perform(
                        selection, app,
                        messageState, "Reminder set on ${SelectionActions.countLabel(selection.size)}",
                        ReminderFieldsLambda(18, draft), ItemKeyLambda(7)
                    )
                }
                Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val pickedOption = third as MutableState<Any?>
                val query = fourth as MutableState<Any?>
                val sheetState = second as DrawerState
                val option = p as SelectionOption
                // The option is stored and the query cleared before the drawer move is launched.
                pickedOption.value = option
                query.value = ""
                // launch returns at once, so the drawer move runs in scope after this callback has
                // returned Unit.
                scope.launch(block = DrawerMove(sheetState, null, 4))
                Unit
            }
        }
    }
}
