package app.ui.notes

import a0.B1_2
import a0.O3_2
import a0.y1
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import compose.foundation.contextmenu.ContextMenuBuilder
import compose.foundation.lazy.LazyListScrollScope
import compose.foundation.lazy.layout.ItemContentFactory
import compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import compose.foundation.lazy.layout.LazyLayoutMeasureScopeAdapter
import compose.foundation.text.TextClassificationResult
import compose.foundation.text.TextClassifierHolder
import compose.foundation.text.selection.SelectionManager
import compose.ui.unit.PackedConstraints
import notesdb.Label
import app.ui.notes2.PositionEventLogger
import app.ui.notes2.noteCountText
import app.ui.sections.NoteListSection
import app.ui.sections.NoteSection
import app.ui.sections.TextSection
import app.sharing.ShareSection
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.LabelRef
import com.velvedor.app.data.remote.Note
import kotlin.jvm.internal.Ref
import ui.theme.AppColors
import ui.theme.ThemeColors
import dictation.DictationManager
import voice.VoiceStatus

// Two-argument callback whose behaviour is selected by kind; first and second are its captured values.
class ActionHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function2<Any?, Any?, Any?> {

    // The leading int is ignored.
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * Dispatches on kind. Each branch casts first, second, p1 and p2 to fixed types, so a
     * mismatched caller fails with a cast exception. Only kind 8 returns a value; every other
     * branch falls through to Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = first as ChecklistItem
                val colors = second as AppColors
                val composer = p1 as e0.s_2
                val changed = p2 as Int
                val checked = item.checked
                // Content is emitted only when R returns true; otherwise U is called. The second
                // argument is false only when the low two bits of changed are 2, e.g. changed = 6,
                // and true for 0, 1 or 3.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    // A checked item offers "Untick" in the secondary colour; an unchecked one
                    // offers "Tick" in the primary colour.
                    y1.b(if (checked) h3.f_2.k() else v3.g_2.t(), if (checked) "Untick" else "Tick", null, if (checked) colors.secondary else colors.primary, composer, 0, 4)
                } else {
                    composer.U()
                }
              }
            1 -> {
                val callback = first as V4.c_2
                val content = second as m0.d_2
                val composer = p1 as e0.s_2
                SwipeContainer(callback, content, composer, e0.b_2.E(49))
              }
            2 -> {
                val app = first as TackApp
                val noteId = second as String
                val ref = p1 as LabelRef
                val booleanValue = p2 as Boolean
                // The effect runs in app.appScope, not in the caller's scope.
                g5.B_2.x(app.appScope, null, null, LabelSuspendEffect(app, noteId, ref, booleanValue, null), 3)
                
              }
            3 -> {
                val dictation = first as DictationManager
                val status = second as VoiceStatus
                val composer = p1 as e0.s_2
                renderVoiceStatus(dictation, status, composer, e0.b_2.E(9))
                
              }
            4 -> {
                val list = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as e0.s_2
                J5.g_2.e(list, collection, composer, e0.b_2.E(1))
                
              }
            5 -> {
                val options = first as n0.b_2
                val content = second as m0.d_2
                val composer = p1 as e0.s_2
                U3.a_2.h(options, content, composer, e0.b_2.E(1))
                
              }
            6 -> {
                val app = first as TackApp
                val note = second as Note
                val composer = p1 as e0.s_2
                ShareSection(app, note, composer, e0.b_2.E(1))
                
              }
            7 -> {
                val collaborator = first as Collaborator
                val colors = second as AppColors
                val composer = p1 as e0.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val icon = J5.g_2.v()
                    val name = collaborator.name
                    // When d5.n_2.n0 holds for the name, the email is shown instead.
                    y1.b(icon, "Remove " + (if (d5.n_2.n0(name)) collaborator.email else name), null, colors.secondary, composer, 0, 4)
                } else {
                    composer.U()
                }
                
              }
            8 -> {
                val itemProvider = first as ItemContentFactory
                val measurePolicy = second as LazyLayoutMeasurePolicy
                val measureScope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as PackedConstraints
                return measurePolicy.measure(LazyLayoutMeasureScopeAdapter(itemProvider, measureScope), constraints.value)
                
              }
            9 -> {
                val colorScheme = first as a0.M_2
                val content = second as m0.d_2
                val composer = p1 as e0.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    B1_2.a(colorScheme, null, ThemeColors.typography, content, composer, 384)
                } else {
                    composer.U()
                }
                
              }
            10 -> {
                val previous = first as Ref.FloatRef
                val scrollState = second as LazyListScrollScope
                val floatValue = p1 as Float
                // delta is measured from the running total, not the last raw value. previous only
                // advances by what was consumed, so any unconsumed part is offered again. Example:
                // previous 10 and p1 25 give delta 15; if 6 is consumed, previous becomes 16 and a
                // repeat of 25 offers 9.
                val delta = floatValue - previous.element
                val consumed = scrollState.scrollScope.a(delta)
                previous.element += consumed
                
              }
            11 -> {
                val context = first as Context
                val list = second as List<*>
                val composer = p1 as e0.s_2
                NoteListSection(context, list, composer, e0.b_2.E(1))
                
              }
            12 -> {
                val context = first as Context
                val note = second as Note
                val composer = p1 as e0.s_2
                NoteSection(context, note, composer, e0.b_2.E(1))
                
              }
            13 -> {
                val text = first as String
                val context = second as Context
                val composer = p1 as e0.s_2
                TextSection(text, context, composer, e0.b_2.E(7))
                
              }
            14 -> {
                val state = first as M.g_2
                val item = second as M.c_2
                val composer = p1 as e0.s_2
                O.o_2.a(state, item, composer, e0.b_2.E(1))
                
              }
            15 -> {
                val renderer = first as O.s_2
                val drawable = second as Drawable
                val composer = p1 as e0.s_2
                renderer.a(drawable, composer, e0.b_2.E(49))
                
              }
            16 -> {
                val modifier = first as q0.r_2
                val content = second as m0.d_2
                val composer = p1 as e0.s_2
                X4.a_2.f(modifier, content, composer, e0.b_2.E(49))
                
              }
            17 -> {
                val selectionManager = first as SelectionManager
                val scope = second as g5.z_2
                val menuBuilder = p1 as ContextMenuBuilder
                val context = p2 as Context
                // The cast needs a non-null Boolean; a null value throws here.
                val booleanValue = selectionManager.editable.value as Boolean
                val annotated = selectionManager.transformedText()
                val value = annotated?.string
                val selectionRange = selectionManager.selectedRange
                var transformedRange: a1.L_2? = null
                if (selectionRange != null) {
                    val packed = selectionRange.a
                    val offsetMapping = selectionManager.offsetMapping
                    // The range is packed as start in the high 32 bits and end in the low 32 bits.
                    // For example, (3 shl 32) or 7 unpacks to 3 and 7. Each end is mapped through
                    // offsetMapping separately before being repacked.
                    val mapped = a1.D_2.b(offsetMapping.originalToTransformed((packed shr 32).toInt()), offsetMapping.originalToTransformed((packed and 4294967295L).toInt()))
                    transformedRange = a1.L_2(mapped)
                }
                val classifier = selectionManager.textClassifierHolder
                val defaultItems = MenuItemsAction(selectionManager, scope, context, 10)
                val compositionLocal = androidx.compose.ui.platform.LocalTextToolbar
                // TextClassification.getActions needs API 28. Older devices, missing text or
                // range, or another classifier type get only the default items.
                if (Build.VERSION.SDK_INT >= 28 && value != null && transformedRange != null && classifier != null && classifier is TextClassifierHolder) {
                    val rangeValue = transformedRange.a
                    val owner = classifier.context
                    val pending = classifier.mutex
                    var classification: TextClassification? = null
                    // A cached classification counts only if both its range and its text match the
                    // current selection. The pending state is cleared once it has been consulted,
                    // whether or not the cache matched.
                    if (pending.tryLock()) {
                        val cached = classifier.lastClassification.value as TextClassificationResult?
                        classification = if (cached != null && a1.L_2.b(rangeValue, cached.range) && value == cached.text) cached.classification else null
                        pending.unlock(null)
                    }
                    // With no usable classification the menu holds just the default items.
                    if (classification == null) {
                        defaultItems.invoke(menuBuilder)
                    } else {
                        if (classification.actions.isNotEmpty()) {
                            // Action 0 becomes the leading item. The remaining actions are added
                            // only after the default items.
                            val item = M.h_2(owner, classification, 0)
                            menuBuilder.items.add(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)) {
                            // Index -1 marks a classification with no actions but with an icon or
                            // label and something to run.
                            val item = M.h_2(owner, classification, -1)
                            menuBuilder.items.add(item)
                        }
                        // This makes the order leading classification item, then default items,
                        // then actions 1..n.
                        defaultItems.invoke(menuBuilder)
                        val list = classification.actions
                        var i = 0
                        val size = list.size
                        while (i < size) {
                            val remoteAction: RemoteAction = list[i]
                            // Action 0 was already added above the default items, so it is skipped
                            // here to avoid a duplicate.
                            if (i > 0) {
                                val item = M.h_2(owner, classification, i)
                                menuBuilder.items.add(item)
                            }
                            i++
                        }
                    }
                    // Range and text are non-null here by the branch condition. The else branch
                    // checks them explicitly before the same call.
                    K.b_2.a(menuBuilder, context, booleanValue, value, transformedRange.a)
                } else {
                    defaultItems.invoke(menuBuilder)
                    if (value != null && transformedRange != null) {
                        K.b_2.a(menuBuilder, context, booleanValue, value, transformedRange.a)
                    }
                }
                
              }
            18 -> {
                val target = first as m0.j_2
                val slots = second as e0.F0_2
                val index = p1 as Int
                // p2's runtime type picks the handling. y0_2 entries whose a is a p_2 are left
                // alone, and any other type is ignored.
                if (p2 is e0.j_2) {
                    val handle = p2 as e0.j_2
                    val f = target.f
                    f.b(handle)
                } else {
                    if (p2 is e0.y0_2) {
                        val entry = p2 as e0.y0_2
                        if (entry.a !is e0.p_2) {
                            e0.t_2.f(slots, index, p2)
                            target.e(entry)
                        }
                    } else if (p2 is e0.s0_2) {
                        e0.t_2.f(slots, index, p2)
                        (p2 as e0.s0_2).d()
                    }
                }
                
              }
            19 -> {
                val modifier = first as q0.r_2
                val callback = second as V4.c_2
                val composer = p1 as e0.s_2
                app.widget.action.J0_2.a(modifier, callback, composer, e0.b_2.E(1))
                
              }
            20 -> {
                val receiver = first as u.e_2
                val item = second as u.c_2
                val composer = p1 as e0.s_2
                receiver.a(item, composer, e0.b_2.E(1))
                
              }
            21 -> {
                val lifecycleOwner = first as androidx.lifecycle.LifecycleOwner
                val callback = second as V4.c_2
                val composer = p1 as e0.s_2
                app.widget.action.D_2.d(lifecycleOwner, callback, composer, e0.b_2.E(7))
                
              }
            22 -> {
                val app = first as TackApp
                val pendingIds = second as e0.a0_2
                val id = p1 as String
                val doubleValue = p2 as Double
                // pendingIds is updated synchronously, before the logger is launched on the app
                // scope.
                pendingIds.value = h3.f_2.s(pendingIds.value as Set<*>, id)
                g5.B_2.x(app.appScope, null, null, PositionEventLogger(app, id, doubleValue, null), 3)
                
              }
            23 -> {
                val list = first as List<*>
                val colors = second as AppColors
                val composer = p1 as e0.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    O3_2.b("Share " + noteCountText(list.size), null, colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.U()
                }
                
              }
            else -> {
                // Any kind outside 0–23 lands here, so an unexpected kind is read as a Label
                // delete prompt rather than being rejected.
                val label = first as Label
                val colors = second as AppColors
                val composer = p1 as e0.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    O3_2.b("Delete “" + label.name + "”?", null, colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.U()
                }
                
              }
        }
        return Unit
    }
}
