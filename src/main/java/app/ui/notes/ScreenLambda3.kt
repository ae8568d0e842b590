/*
 * Dispatches one two-argument call to the behaviour chosen by kind, using the three captured
 * fields as that behaviour's inputs. Most branches are composable content: they cast obj to
 * Composer and either forward to a screen or dialog composable, or first run a skip check on the
 * flags in obj2. Other branches rewrite a checklist item's text, compute staggered grid column
 * sizes, track a drag, apply scroll deltas or launch a seek-back coroutine. Branches 11 and 12
 * keep state across calls only through the Ref holders they were given. Every branch that
 * completes returns Unit, except kind 8.
 */
package app.ui.notes

import compose.material.MaterialText
import compose.material.MaterialButtons
import android.content.Context
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.ui.common.ButtonLabel
import app.ui.common.ChoiceList
import app.ui.detail.DetailScreen
import app.ui.entries.EntriesFlow
import app.ui.entries.EntriesView
import app.ui.history.HistoryEntry
import app.ui.main.MainScreen
import app.ui.sync.MergeDialog
import app.ui.theme.TackColors
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.MergeRequired
import compose.updateChangedFlags
import compose.foundation.layout.HorizontalArrangementAdapter
import compose.foundation.lazy.staggeredgrid.StaggeredCells
import compose.foundation.lazy.staggeredgrid.StaggeredGridSlots
import compose.foundation.text.selection.SelectionManager
import compose.ui.geometry.PackedOffset
import compose.ui.input.pointer.PointerChange
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import compose.ui.node.TraversableNodes
import compose.ui.unit.PackedConstraints
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The constructor fixes kind and so which invoke branch runs. The fixed-kind constructors (2, 9, 15)
 * fill the captured fields in a different order, so what each field holds depends on kind.
 */
class ScreenLambda3 : Function2<Any?, Any?, Any?> {
    val kind: Int
    val owner: Any?
    val captured2: Any?
    val captured1: Any?

    constructor(owner: EntriesFlow?, captured2: ArrayList<*>?, captured1: Context?) {
        // Pairs a flow with the list branch 9 shows before the flow emits, and with the Context
        // passed on to Entries.
        kind = 9
        this.owner = owner
        this.captured2 = captured2
        this.captured1 = captured1
    }

    /**
     * The Int before kind is not read; only kind chooses the branch.
     */
    constructor(owner: Any?, captured1: Any?, captured2: Function<*>?, ignored: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * Nothing checks that the captured values fit the branch kind selects. A mismatch surfaces
     * only when invoke casts them, as a ClassCastException for non-null values of the wrong type.
     */
    constructor(owner: Any?, captured1: Any?, captured2: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.captured1 = captured1
        this.captured2 = captured2
    }

    /**
     * The Function0 goes into captured2 and the Function1 into captured1, which branch 2 reads as
     * onDismiss and onSelect.
     */
    constructor(owner: ZonedDateTime?, captured2: Function0<*>?, captured1: Function1<*, *>?, ignored: Int) {
        kind = 2
        this.owner = owner
        this.captured2 = captured2
        this.captured1 = captured1
    }

    /**
     * The first list becomes the options in branch 15, and the second becomes the selected values.
     */
    constructor(captured2: List<*>?, owner: List<*>?, captured1: Function1<*, *>?, ignored: Int) {
        kind = 15
        this.captured2 = captured2
        this.owner = owner
        this.captured1 = captured1
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = owner as ChecklistItem
                val lambda = captured1 as Function1<*, *>?
                val list = captured2 as List<*>?
                val str = obj as String
                val line = obj2 as List<*>
                // The new text is the string followed by each element's text, space-separated,
                // with only the ends trimmed. For example, "buy" with ["milk", ""] joins to "buy
                // milk " and trims to "buy milk", but ["", "milk"] keeps the inner double space as
                // "buy  milk".
                var text = (listOf(str) + line).joinToString(" ").trim()
                // copy changes only text, so the item's other fields carry over. The value
                // returned by replaceItem is discarded, and the branch returns Unit.
                ChecklistEditor.replaceItem(lambda, list, item.copy(text = text))
            }
            1 -> {
                // Branches 1, 2, 4, 5, 10, 13, 15 and else only forward the captured values and
                // the Composer from obj. They never read obj2.
                val entry = owner as HistoryEntry?
                val onPrimary = captured1 as Function0<*>?
                val onSecondary = captured2 as Function0<*>?
                VersionHistoryKt.VersionHistory(entry, onPrimary, onSecondary, obj as Composer?, updateChangedFlags(9))
            }
            2 -> {
                val zone = owner as ZonedDateTime?
                val onDismiss = captured2 as Function0<*>?
                val onSelect = captured1 as Function1<*, *>?
                ReminderDialogs.ReminderDialog(zone, onDismiss, onSelect, obj as Composer?, updateChangedFlags(49))
            }
            3 -> {
                val pickerState = owner as compose.material.DatePickerStateHolder?
                val state = captured1 as MutableState<Any?>?
                val colors = captured2 as TackColors?
                val composer = obj as Composer
                val flags = obj2 as Int
                // Content is emitted only when the skip check accepts these arguments, otherwise skipToGroupEnd() is called.
                // For example, flags = 2 passes (0, false).
                if ((flags and 3) != 2 || !composer.skipping) {
                    val changed = composer.changed(pickerState)
                    var remembered: Any? = composer.rememberedValue()
                    // A new DatePickerNextAction is built only when pickerState changed or the slot read by
                    // rememberedValue() holds Composer.Empty. Otherwise the earlier instance is reused.
                    if (changed || remembered === Composer.Empty) {
                        remembered = DatePickerNextAction(2, pickerState, state)
                        composer.updateRememberedValue(remembered)
                    }
                    MaterialButtons.textButton(remembered as Function0<*>?, null, false, null, null, null,
                        compose.ContentLambdas.remember(214743400, ButtonContent(colors, 2), composer), composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val tackApp = owner as TackApp?
                val onPrimary = captured1 as Function0<*>?
                val onSecondary = captured2 as Function0<*>?
                MainScreen.MainContent(tackApp, onPrimary, onSecondary, obj as Composer?, updateChangedFlags(1))
            }
            5 -> {
                val target = owner as navigation.DestinationEntry?
                val stateHolder = captured1 as SaveableStateHolder?
                val content = captured2 as compose.ComposableContent?
                navigation.BackStackEntryContent.localOwners(target, stateHolder, content, obj as Composer?, updateChangedFlags(385))
            }
            6 -> {
                val scope = owner as CoroutineScope?
                val animation = captured1 as app.ui.SeekableTransitionState?
                val entry = captured2 as navigation.DestinationEntry?
                val floatValue = obj as Float
                // obj carries the progress as a Float. launch returns at once without waiting for
                // SeekBackProgressBlock. A null scope throws at the !! before anything is started.
                scope!!.launch(block = blocks.SeekBackProgressBlock(floatValue, animation, entry, null))
            }
            7 -> {
                val value = owner as String?
                val colors = captured1 as TackColors
                val messageState = captured2 as MutableState<Any?>
                val flags = obj2 as Int
                val composer = obj as Composer
                if ((flags and 3) != 2 || !composer.skipping) {
                    // Text falls back from the message state to value and then to the fixed
                    // sentence. For example, a null message with value "Ann" shows "Ann" in the
                    // secondary colour. The error colour is used only while a message is set.
                    val message = messageState.value as String?
                    val text = message
                        ?: (value ?: "Someone new to Brightleaf gets an email invitation to join for free.")
                    val color = if (messageState.value as String? != null) colors.error else colors.secondary
                    MaterialText.text(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val contentPadding = owner as androidx.compose.foundation.layout.PaddingValues?
                val cells = captured1 as StaggeredCells
                val arrangement = captured2 as HorizontalArrangementAdapter
                val density = obj as androidx.compose.ui.unit.Density
                val constraints = obj2 as PackedConstraints
                // An unbounded maximum width is rejected because the available width below is
                // derived from it.
                if (PackedConstraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr
                // Start and end padding are resolved with LayoutDirection.Ltr and summed in dp
                // before a single conversion to pixels. For example, a maxWidth of 1080 with 16 dp
                // on each side gives 1080 - 96 = 984, if density turns 32 dp into 96 px.
                val start = contentPadding!!.calculateStartPadding(layoutDirection).value
                val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection).value + start
                var availableWidth = PackedConstraints.maxWidth(constraints.value) - density.roundDpToPx(horizontalPadding)
                val cellSizes = cells.calculateCrossAxisCellSizes(density, availableWidth, density.roundDpToPx(arrangement.spacingDp()))
                // Same length as cellSizes, and filled in by arrange() below.
                val finalSize = IntArray(cellSizes.size)
                arrangement.arrange(density, availableWidth, cellSizes, layoutDirection, finalSize)
                // finalSize, as filled by arrange(), comes first and cellSizes second. This is the
                // only branch whose result is not Unit.
                return StaggeredGridSlots(finalSize, cellSizes)
            }
            9 -> {
                val flow = owner as EntriesFlow?
                val initial = captured2 as List<*>?
                val context = captured1 as Context?
                val flags = obj2 as Int
                val composer = obj as Composer
                if ((flags and 3) != 2 || !composer.skipping) {
                    // initial is shown until flow emits. Each recomposition reads the latest
                    // collected value and passes it to Entries.
                    val namesState = compose.RuntimeCalls.collectAsState(flow, initial, null, composer, 0, 2)
                    EntriesView.Entries(context, namesState.value as List<*>?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val target = owner as androidx.compose.ui.Modifier?
                val manager = captured1 as SelectionManager?
                val content = captured2 as compose.ComposableContent?
                compose.text.TextFieldContextMenu.rootBox(target, manager, content, obj as Composer?, updateChangedFlags(385))
            }
            11 -> {
                val dragNode = owner as compose.foundation.DragNode
                val lastPosition = captured1 as Ref.LongRef
                val velocityTracker = captured2 as androidx.compose.ui.input.pointer.util.VelocityTracker?
                val change = obj as PointerChange?
                val dragAmount = obj2 as PackedOffset
                // Mapping offset 0 to root gives the node's own origin, so drag grows by how far
                // the node itself moved between calls. For example, lastPosition (0, 100) and
                // position (0, 80) add (0, -20).
                val position = TraversableNodes.requireLayoutCoordinates(dragNode).localToRoot(0L)
                // The difference is taken before lastPosition.element is overwritten. Each call then adds
                // only the movement since the previous call. If nothing changed, drag is left alone.
                if (position != lastPosition.element) {
                    val delta = PackedOffset.minus(position, lastPosition.element)
                    dragNode.drag = PackedOffset.plus(dragNode.drag, delta)
                }
                lastPosition.element = position
                // A null tracker or change throws here, after drag and lastPosition have already
                // been updated.
                velocityTracker!!.addPointerInputChange(change!!.change)
                val channel = dragNode.events
                // With no channel, nothing is sent, but drag and lastPosition.element are still updated.
                if (channel != null) {
                    // The event carries the dragAmount that was passed in, not the node-movement
                    // delta added to drag above.
                    channel.offer(compose.foundation.DragDelta(dragAmount.packed))
                }
            }
            12 -> {
                val total = owner as Ref.FloatRef
                val scrollLogic = captured1 as compose.foundation.ScrollingLogic
                val scrollingScope = captured2 as compose.foundation.ScrollingScope
                var deltaX = obj as Float
                var prevDelta = total.element
                // deltaX is treated as a running total and total.element as the amount already applied,
                // so only deltaX - prevDelta is new. For example, prevDelta 10 and deltaX 25 pass
                // 15. If 12 comes back, total.element becomes 22.
                val position = scrollLogic.h(scrollLogic.d(deltaX - prevDelta))
                var scrolling = scrollingScope.logic
                var consumed = scrollLogic.d(scrollLogic.g(scrolling.c(scrolling.scrollScope, position, 1)))
                // total.element grows by the value returned here rather than by deltaX -
                // prevDelta. Any part of the offered delta not reflected in that value shows up
                // again in the next call's difference.
                total.element = prevDelta + consumed
            }
            13 -> {
                val account = owner as MergeRequired?
                val onDismiss = captured1 as Function0<*>?
                val onResolve = captured2 as Function3<*, *, *, *>?
                MergeDialog.MergeRequiredDialog(account, onDismiss, onResolve, obj as Composer?, updateChangedFlags(49))
            }
            14 -> {
                val onClick = owner as Function0<*>?
                val label = captured1 as String?
                val colors = captured2 as TackColors?
                val flags = obj2 as Int
                val composer = obj as Composer
                if ((flags and 3) != 2 || !composer.skipping) {
                    // label and colors reach the button only through the ButtonLabel content.
                    // onClick is passed on unchanged, even when null.
                    MaterialButtons.textButton(onClick, null, false, null, null, null,
                        compose.ContentLambdas.remember(-699094218, ButtonLabel(label, colors), composer), composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                // owner and captured2 are read swapped here, matching the kind = 15 constructor's
                // parameter order.
                val options = captured2 as List<*>?
                val selected = owner as List<*>?
                val onSelect = captured1 as Function1<*, *>?
                ChoiceList.Choices(options, selected, onSelect, obj as Composer?, updateChangedFlags(1))
            }
            else -> {
                // Any kind outside 0..15, negative values included, lands here.
                val tackApp = owner as TackApp?
                val text = captured1 as String?
                val onDismiss = captured2 as Function0<*>?
                DetailScreen.DetailContent(tackApp, text, onDismiss, obj as Composer?, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
