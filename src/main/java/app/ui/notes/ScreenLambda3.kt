package app.ui.notes

import compose.material.MaterialText
import compose.material.MaterialButtons
import android.content.Context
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
import java.time.ZonedDateTime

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
    constructor(owner: Any?, captured1: Any?, captured2: G4.e_2?, ignored: Int, t: Int) {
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
                var text = (Z2.u_2.H(str) + line).joinToString(" ").trim()
                ChecklistEditor.replaceItem(lambda, list, item.copy(text = text))
            }
            1 -> {
                val entry = owner as HistoryEntry?
                val onPrimary = captured1 as Function0<*>?
                val onSecondary = captured2 as Function0<*>?
                VersionHistoryKt.VersionHistory(entry, onPrimary, onSecondary, obj as e0.s_2?, e0.b_2.E(9))
            }
            2 -> {
                val zone = owner as ZonedDateTime?
                val onDismiss = captured2 as Function0<*>?
                val onSelect = captured1 as Function1<*, *>?
                ReminderDialogs.ReminderDialog(zone, onDismiss, onSelect, obj as e0.s_2?, e0.b_2.E(49))
            }
            3 -> {
                val buttonState = owner as compose.material.DatePickerStateHolder?
                val state = captured1 as e0.a0_2?
                val colors = captured2 as TackColors?
                val composer = obj as e0.s_2
                val flags = obj2 as Int
                // Content is emitted only when R accepts these arguments, otherwise U() is called.
                // For example, flags = 2 passes (0, false).
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.f(buttonState)
                    var remembered: Any? = composer.O()
                    // A new ClickAction is built only when buttonState changed or the slot read by
                    // O() holds e0.n_2.a. Otherwise the earlier instance is reused.
                    if (changed || remembered === e0.n_2.a) {
                        remembered = ClickAction(2, buttonState, state)
                        composer.m0(remembered)
                    }
                    MaterialButtons.textButton(remembered as Function0<*>?, null, false, null, null, null,
                        m0.e_2.e(214743400, ButtonContent(colors, 2), composer), composer, 805306368, 510)
                } else {
                    composer.U()
                }
            }
            4 -> {
                val tackApp = owner as TackApp?
                val onPrimary = captured1 as Function0<*>?
                val onSecondary = captured2 as Function0<*>?
                MainScreen.MainContent(tackApp, onPrimary, onSecondary, obj as e0.s_2?, e0.b_2.E(1))
            }
            5 -> {
                val target = owner as B2.k_2?
                val modelProducer = captured1 as n0.b_2?
                val content = captured2 as m0.d_2?
                U3.a_2.g(target, modelProducer, content, obj as e0.s_2?, e0.b_2.E(385))
            }
            6 -> {
                val scope = owner as g5.z_2?
                val animation = captured1 as app.ui.Z_2?
                val modelProducer = captured2 as B2.k_2?
                val floatValue = obj as Float
                g5.B_2.x(scope, null, null, C2.z_2(floatValue, animation, modelProducer, null), 3)
            }
            7 -> {
                val value = owner as String?
                val colors = captured1 as TackColors
                val messageState = captured2 as e0.a0_2
                val flags = obj2 as Int
                val composer = obj as e0.s_2
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val message = messageState.value as String?
                    val text = message
                        ?: (value ?: "Someone new to Brightleaf gets an email invitation to join for free.")
                    // Error colour whenever the state holds a message, even if value is non-null.
                    val h = if (messageState.value as String? != null) colors.error else colors.secondary
                    MaterialText.text(text, null, h, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.U()
                }
            }
            8 -> {
                val flowRow = owner as z.X?
                val helper = captured1 as E.A_2
                val backHistory = captured2 as z.f_2
                val density = obj as m1.c_2
                val constraints = obj2 as m1.a_2
                // A maximum width of Integer.MAX_VALUE is reported before any width arithmetic.
                if (m1.a_2.h(constraints.a) == Integer.MAX_VALUE) {
                    y.a_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val backStackEntry = m1.m_2.Ltr
                val start = androidx.compose.foundation.layout.a_2.f(flowRow, backStackEntry)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(flowRow, backStackEntry) + start
                // Width left after both horizontal paddings. For example, a maximum of 1080 with
                // O(horizontalPadding) = 84 leaves 996.
                var dbMeta = m1.a_2.h(constraints.a) - density.O(horizontalPadding)
                val backStatEntry = helper.a(density, dbMeta, density.O(backHistory.a()))
                // Same length as backStatEntry, and filled in by c() below.
                val finalSize = IntArray(backStatEntry.size)
                backHistory.c(density, dbMeta, backStatEntry, backStackEntry, finalSize)
                return C.s_2(finalSize, backStatEntry)
            }
            9 -> {
                val flow = owner as EntriesFlow?
                val bStack = captured2 as List<*>?
                val activity = captured1 as Context?
                val flags = obj2 as Int
                val composer = obj as e0.s_2
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    val namesState = e0.b_2.l(flow, bStack, null, composer, 0, 2)
                    EntriesView.Entries(activity, namesState.value as List<*>?, composer, 0)
                } else {
                    composer.U()
                }
            }
            10 -> {
                val target = owner as androidx.compose.ui.Modifier?
                val style = captured1 as U.U_2?
                val content = captured2 as m0.d_2?
                compose.text.TextFieldContextMenu.rootBox(target, style, content, obj as e0.s_2?, e0.b_2.E(385))
            }
            11 -> {
                val currentMode = owner as compose.foundation.DragNode
                val navMode = captured1 as kotlin.jvm.internal.v_2
                val viewModelStore = captured2 as I1.j_2?
                val navState = obj as J0.u_2?
                val selectedMode = obj2 as w0.b_2
                val gestureState = P0.f_2.w(currentMode).a(0L)
                // The difference is taken before navMode.f is overwritten. Each call then adds
                // only the movement since the previous call. If nothing changed, drag is left alone.
                if (!w0.b_2.c(gestureState, navMode.f)) {
                    val delta = w0.b_2.g(gestureState, navMode.f)
                    currentMode.drag = w0.b_2.h(currentMode.drag, delta)
                }
                navMode.f = gestureState
                a.a_2.f(viewModelStore, navState, currentMode.drag)
                val channel = currentMode.events
                // With no channel, nothing is sent, but drag and navMode.f are still updated.
                if (channel != null) {
                    channel.offer(compose.foundation.DragDelta(selectedMode.a))
                }
            }
            12 -> {
                val total = owner as kotlin.jvm.internal.u_2
                val scrollLogic = captured1 as compose.foundation.ScrollingLogic
                val progressValue = captured2 as compose.foundation.ScrollingScope
                var deltaX = obj as Float
                var prevDelta = total.f
                // deltaX is treated as a running total and total.f as the amount already applied,
                // so only deltaX - prevDelta is new. For example, prevDelta 10 and deltaX 25 pass
                // 15. If 12 comes back, total.f becomes 22.
                val position = scrollLogic.h(scrollLogic.d(deltaX - prevDelta))
                var state = progressValue.logic
                var viewModelStore = scrollLogic.d(scrollLogic.g(state.c(state.scrollScope, position, 1)))
                total.f = prevDelta + viewModelStore
            }
            13 -> {
                val account = owner as MergeRequired?
                val onDismiss = captured1 as Function0<*>?
                val onResolve = captured2 as Function3<*, *, *, *>?
                MergeDialog.MergeRequiredDialog(account, onDismiss, onResolve, obj as e0.s_2?, e0.b_2.E(49))
            }
            14 -> {
                val onClick = owner as Function0<*>?
                val label = captured1 as String?
                val colors = captured2 as TackColors?
                val flags = obj2 as Int
                val composer = obj as e0.s_2
                if (composer.R(flags and 1, (flags and 3) != 2)) {
                    MaterialButtons.textButton(onClick, null, false, null, null, null,
                        m0.e_2.e(-699094218, ButtonLabel(label, colors), composer), composer, 805306368, 510)
                } else {
                    composer.U()
                }
            }
            15 -> {
                // owner and captured2 are read swapped here, matching the t = 15 constructor's
                // parameter order.
                val options = captured2 as List<*>?
                val selected = owner as List<*>?
                val onSelect = captured1 as Function1<*, *>?
                ChoiceList.Choices(options, selected, onSelect, obj as e0.s_2?, e0.b_2.E(1))
            }
            else -> {
                val tackApp = owner as TackApp?
                val text = captured1 as String?
                val onDismiss = captured2 as Function0<*>?
                DetailScreen.DetailContent(tackApp, text, onDismiss, obj as e0.s_2?, e0.b_2.E(1))
            }
        }
        // Every branch except 8 returns Unit.
        return Unit
    }
}
