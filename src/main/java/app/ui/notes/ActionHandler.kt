/*
 * ActionHandler is one two-argument callback that picks its behaviour from kind and casts the
 * captured first and second values, plus the call arguments p1 and p2, to whatever that branch
 * needs. Most branches treat p1 as a Composer and pass the captured values on to a composable, and
 * a few of them skip when the composer reports nothing changed. The other branches launch
 * coroutines on the app scope, scroll by a delta, measure a lazy layout, build a text selection
 * context menu or handle a slot entry being removed. Each branch returns Unit except kind 8, which
 * returns its measure result, and a kind paired with the wrong argument types fails at its first
 * cast.
 */
package app.ui.notes

import compose.material.MaterialThemes
import compose.material.MaterialText
import compose.material.MaterialIcon
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import compose.updateChangedFlags
import compose.foundation.contextmenu.ContextMenuBuilder
import compose.foundation.lazy.LazyListScrollScope
import compose.foundation.lazy.layout.ItemContentFactory
import compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import compose.foundation.lazy.layout.LazyLayoutMeasureScopeAdapter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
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
import dictation.DictationState
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.Close
import kotlinx.coroutines.launch

// Two-argument callback whose behaviour is selected by kind; first and second are its captured values.
class ActionHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function2<Any?, Any?, Any?> {

    // The leading int is ignored.
    constructor(ignored: Int, kind: Int, first: Any?, second: Any?) : this(kind, first, second)

    /**
     * The meaning of p1 and p2 depends on kind: a Composer and changed flags, a label reference
     * and a checked flag, a scroll target, a menu builder and a Context, or a slot index and slot
     * value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val item = first as ChecklistItem
                val colors = second as AppColors
                val composer = p1 as Composer
                val changed = p2 as Int
                val checked = item.checked
                // Content is emitted only when the skip check returns true; otherwise skipToGroupEnd is called. The second
                // argument is false only when the low two bits of changed are 2, e.g. changed = 6,
                // and true for 0, 1 or 3.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // A checked item shows the filled CheckBox with the description "Untick" in
                    // colors.secondary, and an unchecked item shows the outline box with "Tick" in
                    // colors.primary.
                    MaterialIcon.icon(if (checked) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank, if (checked) "Untick" else "Tick", null, if (checked) colors.secondary else colors.primary, composer, 0, 4)
                } else {
                    // Jumping to the group end keeps the composer's position consistent when this
                    // group's content is not emitted again on this pass.
                    composer.skipToGroupEnd()
                }
              }
            // Here and in kinds 3 to 6, 11 to 16 and 19 to 21, p2 is ignored, and the changed
            // value comes from updateChangedFlags with a fixed argument instead of from the
            // caller.
            1 -> {
                val callback = first as (Any?) -> Any?
                val content = second as compose.ComposableContent
                val composer = p1 as Composer
                SwipeBox(callback, content, composer, updateChangedFlags(49))
              }
            2 -> {
                val app = first as TackApp
                val noteId = second as String
                val ref = p1 as LabelRef
                val checked = p2 as Boolean
                // invoke returns as soon as the coroutine is launched and does not wait for the
                // label change, so the caller sees no result or failure from it.
                app.appScope.launch(block = LabelSuspendEffect(app, noteId, ref, checked, null))
                
              }
            3 -> {
                val dictation = first as DictationManager
                val status = second as DictationState
                val composer = p1 as Composer
                renderVoiceStatus(dictation, status, composer, updateChangedFlags(9))
                
              }
            4 -> {
                val list = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as Composer
                // The list and collection are passed on unchanged, in the same order they were
                // captured.
                compose.navigation.NavigationCompose.populateVisibleList(list, collection, composer, updateChangedFlags(1))
                
              }
            5 -> {
                val options = first as SaveableStateHolder
                val content = second as compose.ComposableContent
                val composer = p1 as Composer
                navigation.BackStackEntryContent.saveableState(options, content, composer, updateChangedFlags(1))
                
              }
            6 -> {
                val app = first as TackApp
                val note = second as Note
                val composer = p1 as Composer
                ShareSection(app, note, composer, updateChangedFlags(1))
                
              }
            7 -> {
                val collaborator = first as Collaborator
                val colors = second as AppColors
                val composer = p1 as Composer
                val changed = p2 as Int
                // The skip rule is the same as for kind 0: the icon is skipped only when the low
                // two bits of changed are 2 and the composer is skipping.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val icon = Icons.Filled.Close
                    // isBlank also treats whitespace-only names as blank, so a name of "  "
                    // produces "Remove " followed by the email.
                    val name = collaborator.name
                    // When the name is blank, the email is shown instead.
                    MaterialIcon.icon(icon, "Remove " + (if (name.isBlank()) collaborator.email else name), null, colors.secondary, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                
              }
            8 -> {
                val itemProvider = first as ItemContentFactory
                val measurePolicy = second as LazyLayoutMeasurePolicy
                val measureScope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as PackedConstraints
                // The adapter joins the item content factory with the subcompose scope so the
                // policy can measure items, and constraints.value passes the packed constraints as
                // a raw value. This is the only branch that returns something other than Unit.
                return measurePolicy.measure(LazyLayoutMeasureScopeAdapter(itemProvider, measureScope), constraints.value)
                
              }
            9 -> {
                val colorScheme = first as compose.material.PackedColorScheme
                val content = second as compose.ComposableContent
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Only the colour scheme and the content vary between handlers, and typography
                    // is always ThemeColors.typography.
                    MaterialThemes.materialTheme(colorScheme, null, ThemeColors.typography, content, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                
              }
            10 -> {
                val previous = first as Ref.FloatRef
                val scrollState = second as LazyListScrollScope
                val floatValue = p1 as Float
                // p1 is an absolute target and previous.element holds how much has been scrolled
                // so far, so delta is only the part not yet applied.
                val delta = floatValue - previous.element
                val consumed = scrollState.scrollScope.scrollBy(delta)
                // previous advances by the distance actually consumed, not by delta, so any part
                // that was not consumed is asked for again next time. For example, previous 10 and
                // p1 25 give delta 15; if 12 is consumed, previous becomes 22, and a later call
                // with 30 requests 8.
                previous.element += consumed
                
              }
            11 -> {
                val context = first as Context
                val list = second as List<*>
                val composer = p1 as Composer
                NoteListSection(context, list, composer, updateChangedFlags(1))
                
              }
            12 -> {
                val context = first as Context
                val note = second as Note
                val composer = p1 as Composer
                NoteSection(context, note, composer, updateChangedFlags(1))
                
              }
            13 -> {
                val text = first as String
                val context = second as Context
                val composer = p1 as Composer
                // Unlike the other section kinds, the string comes first and the Context second.
                TextSection(text, context, composer, updateChangedFlags(7))
                
              }
            14 -> {
                val state = first as contextmenu.ContextMenuCloser
                val item = second as contextmenu.ContextMenuItem
                val composer = p1 as Composer
                compose.material.ContextMenuItems.contextMenuItem(state, item, composer, updateChangedFlags(1))
                
              }
            15 -> {
                val renderer = first as compose.ui.DrawableIcon
                val drawable = second as Drawable
                val composer = p1 as Composer
                renderer.show(drawable, composer, updateChangedFlags(49))
                
              }
            16 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val content = second as compose.ComposableContent
                val composer = p1 as Composer
                compose.foundation.SimpleLayouts.simpleLayout(modifier, content, composer, updateChangedFlags(49))
                
              }
            17 -> {
                val selectionManager = first as SelectionManager
                val scope = second as kotlinx.coroutines.CoroutineScope
                val menuBuilder = p1 as ContextMenuBuilder
                val context = p2 as Context
                // editable is read from state at menu-building time and is later passed on to the
                // process-text items.
                val editable = selectionManager.editable.value as Boolean
                val annotated = selectionManager.transformedText()
                // value stays null when there is no transformed text, which rules out both
                // classification and process-text items below.
                val value = annotated?.string
                val selectionRange = selectionManager.selectedRange
                var transformedRange: compose.text.PackedTextRange? = null
                if (selectionRange != null) {
                    val packed = selectionRange.packed
                    val offsetMapping = selectionManager.offsetMapping
                    // The packed range keeps its start in the high 32 bits and its end in the low
                    // 32 bits, and each end is mapped from original to transformed offsets
                    // separately. If the mapping shifts offsets by 2, a selection of 3 to 7
                    // becomes 5 to 9.
                    val mapped = compose.text.TextRanges.packed(offsetMapping.originalToTransformed((packed shr 32).toInt()), offsetMapping.originalToTransformed((packed and 4294967295L).toInt()))
                    transformedRange = compose.text.PackedTextRange(mapped)
                }
                val classifier = selectionManager.textClassifierHolder
                // The default items are added exactly once on every path below: alone when no
                // classification is used, or between the primary classification entry and the
                // extra actions.
                val defaultItems = MenuItemsAction(selectionManager, scope, context, 10)
                val compositionLocal = androidx.compose.ui.platform.LocalTextToolbar
                // The classification path needs API 28 or higher, transformed text, a mapped range
                // and a TextClassifierHolder. Without all four, the menu falls back to the branch
                // at the end.
                if (Build.VERSION.SDK_INT >= 28 && value != null && transformedRange != null && classifier != null && classifier is TextClassifierHolder) {
                    val rangeValue = transformedRange.packed
                    val owner = classifier.context
                    val pending = classifier.mutex
                    var classification: TextClassification? = null
                    // tryLock does not wait. If the mutex is held, classification stays null and
                    // the menu gets only default and process-text items. A cached result is used
                    // only when both its range and its text match the current selection exactly.
                    if (pending.tryLock()) {
                        val cached = classifier.lastClassification.value as TextClassificationResult?
                        classification = if (cached != null && compose.text.PackedTextRange.equal(rangeValue, cached.range) && value == cached.text) cached.classification else null
                        pending.unlock(null)
                    }
                    if (classification == null) {
                        // No usable cached classification means no classifier entries at all for
                        // this menu.
                        defaultItems.invoke(menuBuilder)
                    } else {
                        // With at least one action, action 0 becomes the first entry. Without
                        // actions, an entry with index -1 is added only if the classification has
                        // an icon or a label and also an intent or a click listener.
                        if (classification.actions.isNotEmpty()) {
                            val item = contextmenu.ClassificationMenuItem(owner, classification, 0)
                            menuBuilder.items.add(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)) {
                            val item = contextmenu.ClassificationMenuItem(owner, classification, -1)
                            menuBuilder.items.add(item)
                        }
                        defaultItems.invoke(menuBuilder)
                        val list = classification.actions
                        var i = 0
                        val size = list.size
                        // Actions from index 1 onward come after the default items, so with three
                        // actions the menu holds action 0, the defaults, then actions 1 and 2.
                        while (i < size) {
                            val remoteAction: RemoteAction = list[i]
                            if (i > 0) {
                                val item = contextmenu.ClassificationMenuItem(owner, classification, i)
                                menuBuilder.items.add(item)
                            }
                            i++
                        }
                    }
                    // Process-text items always go last, after the classification and default
                    // entries.
                    contextmenu.ProcessTextItems.addTo(menuBuilder, context, editable, value, transformedRange.packed)
                } else {
                    defaultItems.invoke(menuBuilder)
                    // Below API 28 or without a holder, process-text items are still added
                    // whenever text and a mapped range exist.
                    if (value != null && transformedRange != null) {
                        contextmenu.ProcessTextItems.addTo(menuBuilder, context, editable, value, transformedRange.packed)
                    }
                }
                
              }
            18 -> {
                val target = first as compose.RememberManager
                val slots = second as compose.SlotWriter
                val index = p1 as Int
                // p2's runtime type picks the handling. RememberObserverHolder entries whose observer is a ReusableRememberObserver are left
                // alone, and any other type is ignored.
                if (p2 is ComposeNodeLifecycleCallback) {
                    val handle = p2 as ComposeNodeLifecycleCallback
                    // Node lifecycle callbacks are only queued on the deactivating list, and their
                    // slot is not cleared here.
                    val deactivating = target.deactivating
                    deactivating.add(handle)
                } else {
                    if (p2 is compose.RememberObserverHolder) {
                        val entry = p2 as compose.RememberObserverHolder
                        if (entry.observer !is compose.ReusableRememberObserver) {
                            // The slot is cleared first, and then the holder is passed to
                            // forgetting.
                            compose.SlotTables.clearSlot(slots, index, p2)
                            target.forgetting(entry)
                        }
                    } else if (p2 is compose.RestartScope) {
                        // A restart scope is cleared from its slot and then released, and it is
                        // not passed to target.
                        compose.SlotTables.clearSlot(slots, index, p2)
                        (p2 as compose.RestartScope).release()
                    }
                }
                
              }
            19 -> {
                val modifier = first as androidx.compose.ui.Modifier
                val callback = second as (Any?) -> Any?
                val composer = p1 as Composer
                app.widget.action.DrawCalls.canvas(modifier, callback, composer, updateChangedFlags(1))
                
              }
            20 -> {
                val receiver = first as compose.ItemRenderer
                val item = second as compose.RenderedItem
                val composer = p1 as Composer
                receiver.render(item, composer, updateChangedFlags(1))
                
              }
            21 -> {
                val lifecycleOwner = first as androidx.lifecycle.LifecycleOwner
                val callback = second as (Any?) -> Any?
                val composer = p1 as Composer
                app.widget.action.ImageCalls.lifecycleStartEffect(lifecycleOwner, callback, composer, updateChangedFlags(7))
                
              }
            22 -> {
                val app = first as TackApp
                val pendingIds = second as MutableState<Any?>
                val id = p1 as String
                val position = p2 as Double
                // A new set is built and assigned instead of changing the current one. Adding an
                // id that is already present gives an equal set, so {"a"} plus "a" stays {"a"}.
                pendingIds.value = (pendingIds.value as Set<*>) + id
                // The id is marked pending before the logger is launched, so readers of pendingIds
                // see it while the coroutine is still running.
                app.appScope.launch(block = PositionEventLogger(app, id, position, null))
                
              }
            23 -> {
                val list = first as List<*>
                val colors = second as AppColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The label is "Share " followed by whatever noteCountText returns for the
                    // list size, and the remaining arguments are fixed constants.
                    MaterialText.text("Share " + noteCountText(list.size), null, colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                
              }
            else -> {
                // Any kind outside 0 to 23, including negative values, lands here and expects a
                // Label and AppColors.
                val label = first as Label
                val colors = second as AppColors
                val composer = p1 as Composer
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The label name is wrapped in curly quotes, so a label named Work gives
                    // Delete “Work”?.
                    MaterialText.text("Delete “" + label.name + "”?", null, colors.primary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                
              }
        }
        // Every branch except kind 8 reaches this point, so callers receive Unit whatever work the
        // branch did.
        return Unit
    }
}
