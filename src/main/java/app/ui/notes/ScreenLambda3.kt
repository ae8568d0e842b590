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

/**
 * The constructor fixes t and so which invoke branch runs. The fixed-t constructors (2, 9, 15)
 * fill the captured fields in a different order, so what each field holds depends on t.
 */
class ScreenLambda3 : Function2<Any?, Any?, Any?> {
    val t: Int
    val owner: Any?
    val captured2: Any?
    val captured1: Any?

    constructor(owner: EntriesFlow?, captured2: ArrayList<*>?, captured1: Context?) {
        t = 9
        this.owner = owner
        this.captured2 = captured2
        this.captured1 = captured1
    }

    /**
     * The Int before t is not read; only t chooses the branch.
     */
    constructor(owner: Any?, captured1: Any?, captured2: Function<*>?, ignored: Int, t: Int) {
        this.t = t
        this.owner = owner
        this.captured1 = captured1
        this.captured2 = captured2
    }

    constructor(owner: Any?, captured1: Any?, captured2: Any?, t: Int) {
        this.t = t
        this.owner = owner
        this.captured1 = captured1
        this.captured2 = captured2
    }

    constructor(owner: ZonedDateTime?, captured2: Function0<*>?, captured1: Function1<*, *>?, ignored: Int) {
        t = 2
        this.owner = owner
        this.captured2 = captured2
        this.captured1 = captured1
    }

    constructor(captured2: List<*>?, owner: List<*>?, captured1: Function1<*, *>?, ignored: Int) {
        t = 15
        this.captured2 = captured2
        this.owner = owner
        this.captured1 = captured1
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (t) {
            0 -> {
                val item = owner as ChecklistItem
                val lambda = captured1 as Function1<*, *>?
                val list = captured2 as List<*>?
                val str = obj as String
                val line = obj2 as List<*>
                // Joining then trimming drops the extra spaces from empty parts. For example,
                // ["buy"] + ["milk", ""] joins to "buy milk " and trims to "buy milk".
                var text = (listOf(str) + line).joinToString(" ").trim()
                ChecklistEditor.replaceItem(lambda, list, item.copy(text = text))
            }
            1 -> {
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
                val buttonState = owner as compose.material.DatePickerStateHolder?
                val state = captured1 as MutableState<Any?>?
                val colors = captured2 as TackColors?
                val composer = obj as Composer
                val flags = obj2 as Int
                // Content is emitted only when the skip check accepts these arguments, otherwise skipToGroupEnd() is called.
                // For example, flags = 2 passes (0, false).
                if ((flags and 3) != 2 || !composer.skipping) {
                    val changed = composer.changed(buttonState)
                    var remembered: Any? = composer.rememberedValue()
                    // A new ClickAction is built only when buttonState changed or the slot read by
                    // rememberedValue() holds Composer.Empty. Otherwise the earlier instance is reused.
                    if (changed || remembered === Composer.Empty) {
                        remembered = ClickAction(2, buttonState, state)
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
                val modelProducer = captured1 as SaveableStateHolder?
                val content = captured2 as compose.ComposableContent?
                navigation.BackStackEntryContent.localOwners(target, modelProducer, content, obj as Composer?, updateChangedFlags(385))
            }
            6 -> {
                val scope = owner as kotlinx.coroutines.CoroutineScope?
                val animation = captured1 as app.ui.SeekableTransitionState?
                val modelProducer = captured2 as navigation.DestinationEntry?
                val floatValue = obj as Float
                scope!!.launch(block = blocks.SeekBackProgressBlock(floatValue, animation, modelProducer, null))
            }
            7 -> {
                val value = owner as String?
                val colors = captured1 as TackColors
                val messageState = captured2 as MutableState<Any?>
                val flags = obj2 as Int
                val composer = obj as Composer
                if ((flags and 3) != 2 || !composer.skipping) {
                    val message = messageState.value as String?
                    val text = message
                        ?: (value ?: "Someone new to Brightleaf gets an email invitation to join for free.")
                    // Error colour whenever the state holds a message, even if value is non-null.
                    val h = if (messageState.value as String? != null) colors.error else colors.secondary
                    MaterialText.text(text, null, h, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val flowRow = owner as androidx.compose.foundation.layout.PaddingValues?
                val helper = captured1 as StaggeredCells
                val backHistory = captured2 as HorizontalArrangementAdapter
                val density = obj as androidx.compose.ui.unit.Density
                val constraints = obj2 as PackedConstraints
                // A maximum width of Integer.MAX_VALUE is reported before any width arithmetic.
                if (PackedConstraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val backStackEntry = androidx.compose.ui.unit.LayoutDirection.Ltr
                val start = flowRow!!.calculateStartPadding(backStackEntry).value
                val horizontalPadding = flowRow!!.calculateEndPadding(backStackEntry).value + start
                // Width left after both horizontal paddings. For example, a maximum of 1080 with
                // O(horizontalPadding) = 84 leaves 996.
                var dbMeta = PackedConstraints.maxWidth(constraints.value) - density.roundDpToPx(horizontalPadding)
                val backStatEntry = helper.calculateCrossAxisCellSizes(density, dbMeta, density.roundDpToPx(backHistory.spacingDp()))
                // Same length as backStatEntry, and filled in by c() below.
                val finalSize = IntArray(backStatEntry.size)
                backHistory.arrange(density, dbMeta, backStatEntry, backStackEntry, finalSize)
                return StaggeredGridSlots(finalSize, backStatEntry)
            }
            9 -> {
                val flow = owner as EntriesFlow?
                val bStack = captured2 as List<*>?
                val activity = captured1 as Context?
                val flags = obj2 as Int
                val composer = obj as Composer
                if ((flags and 3) != 2 || !composer.skipping) {
                    val namesState = compose.RuntimeCalls.collectAsState(flow, bStack, null, composer, 0, 2)
                    EntriesView.Entries(activity, namesState.value as List<*>?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val target = owner as androidx.compose.ui.Modifier?
                val style = captured1 as SelectionManager?
                val content = captured2 as compose.ComposableContent?
                compose.text.TextFieldContextMenu.rootBox(target, style, content, obj as Composer?, updateChangedFlags(385))
            }
            11 -> {
                val currentMode = owner as compose.foundation.DragNode
                val navMode = captured1 as kotlin.jvm.internal.Ref.LongRef
                val viewModelStore = captured2 as androidx.compose.ui.input.pointer.util.VelocityTracker?
                val navState = obj as PointerChange?
                val selectedMode = obj2 as PackedOffset
                val gestureState = TraversableNodes.requireLayoutCoordinates(currentMode).localToRoot(0L)
                // The difference is taken before navMode.element is overwritten. Each call then adds
                // only the movement since the previous call. If nothing changed, drag is left alone.
                if (gestureState != navMode.element) {
                    val delta = PackedOffset.minus(gestureState, navMode.element)
                    currentMode.drag = PackedOffset.plus(currentMode.drag, delta)
                }
                navMode.element = gestureState
                viewModelStore!!.addPointerInputChange(navState!!.change)
                val channel = currentMode.events
                // With no channel, nothing is sent, but drag and navMode.element are still updated.
                if (channel != null) {
                    channel.offer(compose.foundation.DragDelta(selectedMode.packed))
                }
            }
            12 -> {
                val total = owner as kotlin.jvm.internal.Ref.FloatRef
                val scrollLogic = captured1 as compose.foundation.ScrollingLogic
                val progressValue = captured2 as compose.foundation.ScrollingScope
                var deltaX = obj as Float
                var prevDelta = total.element
                // deltaX is treated as a running total and total.element as the amount already applied,
                // so only deltaX - prevDelta is new. For example, prevDelta 10 and deltaX 25 pass
                // 15. If 12 comes back, total.element becomes 22.
                val position = scrollLogic.h(scrollLogic.d(deltaX - prevDelta))
                var state = progressValue.logic
                var viewModelStore = scrollLogic.d(scrollLogic.g(state.c(state.scrollScope, position, 1)))
                total.element = prevDelta + viewModelStore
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
                    MaterialButtons.textButton(onClick, null, false, null, null, null,
                        compose.ContentLambdas.remember(-699094218, ButtonLabel(label, colors), composer), composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                // owner and captured2 are read swapped here, matching the t = 15 constructor's
                // parameter order.
                val options = captured2 as List<*>?
                val selected = owner as List<*>?
                val onSelect = captured1 as Function1<*, *>?
                ChoiceList.Choices(options, selected, onSelect, obj as Composer?, updateChangedFlags(1))
            }
            else -> {
                val tackApp = owner as TackApp?
                val text = captured1 as String?
                val onDismiss = captured2 as Function0<*>?
                DetailScreen.DetailContent(tackApp, text, onDismiss, obj as Composer?, updateChangedFlags(1))
            }
        }
        // Every branch except 8 returns Unit.
        return Unit
    }
}
