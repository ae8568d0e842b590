// The note editor's checklist: its rows (tick, text, remove), the "Add item" row, ticked items below the others as
// the user's setting says; every change hands the whole new list on.
package app.ui.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.velvedor.app.data.remote.ChecklistItem
import compose.foundation.text.selection.SelectionManager
import compose.ui.text.input.PackedTextFieldValue
import compose.call
import compose.files
import ui.theme.ThemeColors

/** Where the checklist moves the cursor: the item's id, and whether the cursor goes to the end of its text. */
data class FocusTarget(val id: String, val atEnd: Boolean)

/** "Add item" builds its ChecklistAddAction (kind 0) under this name. */
@Suppress("UNCHECKED_CAST")
fun AddItemAction(newItemsBottom: Boolean, items: List<ChecklistItem>, onChange: (List<ChecklistItem>) -> Unit, allItems: List<ChecklistItem>, focus: MutableState<*>) =
    ChecklistAddAction(newItemsBottom, items, onChange as (Any?) -> Any?, allItems, focus as MutableState<Any?>)

/** Hands on [items] with [item] in place of the item that has its id. */
@Suppress("UNCHECKED_CAST")
fun replaceItem(onChange: Function1<*, *>?, items: List<*>?, item: ChecklistItem) {
    (onChange as (List<ChecklistItem>) -> Any?)((items as List<ChecklistItem>).map { if (it.id == item.id) item else it })
}

/**
 * The checklist of [items]; in [readOnly] mode nothing can be changed. New items go below the last open item when
 * [newItemsBottom], else at the top; with [checkedBottom] the ticked items follow the others under their count.
 */
@Suppress("UNCHECKED_CAST")
fun ChecklistContent(items: List<*>, readOnly: Boolean, newItemsBottom: Boolean, checkedBottom: Boolean, onChange: Function1<*, *>, composer: Composer, changed: Int) =
    composer.call { Checklist(items as List<ChecklistItem>, readOnly, newItemsBottom, checkedBottom, onChange as (List<ChecklistItem>) -> Unit) }

/**
 * What the checklist's rows share: the list, its change, where the cursor goes and which item is edited; for a drag
 * the item dragged, the rows' heights, and states that hold the latest shown rows, list and change.
 */
class ChecklistState(
    @JvmField val readOnly: Boolean, @JvmField val items: List<ChecklistItem>, @JvmField val onChange: (List<ChecklistItem>) -> Unit,
    @JvmField val focus: MutableState<Any?>, @JvmField val editing: MutableState<Any?>, @JvmField val dragged: MutableState<Any?>,
    @JvmField val heights: SnapshotStateMap<String, Int>, @JvmField val latest: List<MutableState<Any?>>,
)

private val LocalChecklist = staticCompositionLocalOf<ChecklistState?> { null }

@Composable
private fun Checklist(items: List<ChecklistItem>, readOnly: Boolean, newItemsBottom: Boolean, checkedBottom: Boolean, onChange: (List<ChecklistItem>) -> Unit) {
    val focus = remember { mutableStateOf<Any?>(null) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val (open, ticked) = if (checkedBottom) items.partition { !it.checked } else items to emptyList()
    val shown = ArrayList(open + ticked)
    val colors = ThemeColors.LocalColors.current
    val callback = remember(onChange) { object : (Any?) -> Any? { override fun invoke(p: Any?): Any? = onChange(p as List<ChecklistItem>) } }
    val dragged = remember { mutableStateOf<Any?>(null) }
    val heights = remember { mutableStateMapOf<String, Int>() }
    val latest = remember { List(3) { mutableStateOf<Any?>(null) } }
    SideEffect { latest[0].value = shown; latest[1].value = items; latest[2].value = onChange }
    CompositionLocalProvider(LocalChecklist provides ChecklistState(readOnly, items, onChange, focus, editing, dragged, heights, latest)) {
        Column(Modifier.fillMaxWidth()) {
            open.indices.forEach { key(shown[it].id) { files { s -> DelegatingLambda(shown, it, callback, 0, 0).invoke(s, 0) } } }
            AddItemContent(readOnly, newItemsBottom, open, items, onChange, focus, colors)
            if (ticked.isNotEmpty()) {
                Text("${ticked.size} ticked item" + if (ticked.size == 1) "" else "s", Modifier.padding(start = 26.dp, top = 8.dp), color = colors.textMuted)
                ticked.indices.forEach { key(ticked[it].id) { files { s -> DelegatingLambda(shown, open.size + it, callback, 0, 1).invoke(s, 0) } } }
            }
        }
    }
}

/** The row of [items]' item at [index] (the shown order), in the checklist around it; [callback] takes the new list. */
@Suppress("UNCHECKED_CAST")
fun ChecklistRow(items: ArrayList<*>, index: Int, callback: (Any?) -> Any?, composer: Composer, changed: Int) = composer.call {
    val list = LocalChecklist.current!!
    val item = items[index] as ChecklistItem
    val shown = items as List<ChecklistItem>
    val value = remember(item.id) { mutableStateOf<Any?>(null) }
    val onText = object : (Any?) -> Any? { override fun invoke(p: Any?): Any? = replaceItem(callback, list.items, item.copy(text = p as String)) }
    val paste = EditorCallback(item, list.items, list.onChange, list.focus, 0)
    val onValue = Edit(value, UiCallback(paste, item, value, onText, 1))
    val next = UiCallback(shown, item, value, list.editing, 0)
    val remove = ChecklistSaveAction(item, list.items, listCallback(list.onChange), shown, list.focus, 1)
    val tick = ChecklistItemToggleAction(item, listCallback(list.onChange), list.items, 0)
    val offsetY = remember(item.id) { mutableFloatStateOf(0f) }
    val offsetX = remember(item.id) { mutableFloatStateOf(0f) }
    val drag = ChecklistItemDragHandler(
        item, LocalHapticFeedback.current, list.dragged, offsetY, offsetX, with(LocalDensity.current) { 48.dp.toPx() }, list.latest[0], list.latest[1],
        list.latest[2], list.heights,
    )
    val row = Modifier.onSizeChanged { list.heights[item.id] = it.height }.graphicsLayer { translationX = offsetX.floatValue; translationY = offsetY.floatValue }
        .then(if (list.readOnly) Modifier else Modifier.pointerInput(item) { with(drag) { invoke() } })
    files { s ->
        ChecklistItemLambda(item, list.readOnly, list, { remove() }, { next(1) }, onText, null, null, null, object : Modifier by row {}, null, { tick() }, onValue, 0, 0)
            .invoke(s, 0)
    }
}

/** An item's text changes (UiCallback 1) with the field's value they keep. */
private class Edit(@JvmField val value: MutableState<Any?>, private val onValue: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?) = onValue(p)
}

@Suppress("UNCHECKED_CAST")
private fun listCallback(onChange: (List<ChecklistItem>) -> Unit) = object : Function1<Any?, Unit> { override fun invoke(p: Any?) = onChange(p as List<ChecklistItem>) }

/**
 * One item: its tick, its text and a remove button. Enter moves to the next open item ([onNext]); a text of several
 * lines comes to [onValue] (UiCallback 1), which makes them items; [modifier] is the row's (its drag), [padding] unused.
 */
@Suppress("UNUSED_PARAMETER")
fun ChecklistRow(
    item: ChecklistItem, readOnly: Boolean, list: ChecklistState, onRemove: () -> Any?, onNext: () -> Any?, onText: (Any?) -> Any?, content: ((Any?, Any?) -> Any?)?, onDismiss: (() -> Any?)?,
    onSave: (() -> Any?)?, modifier: Modifier?, textModifier: Modifier?, onTick: (Any?) -> Any?, onValue: ((Any?) -> Any?)?, composer: Composer, changed: Int, padding: Int,
) = composer.call {
    val colors = ThemeColors.LocalColors.current
    val requester = remember { FocusRequester() }
    val focused = remember { mutableStateOf(false) }
    Row((modifier ?: Modifier).fillMaxWidth().padding(start = (item.indent * 24).dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            item.checked, { onTick(it) },
            Modifier.semantics { contentDescription = (if (item.checked) "Untick " else "Tick ") + item.text }, enabled = !readOnly,
        )
        val edit = (onValue as? Edit)?.value
        val shown = (edit?.value as PackedTextFieldValue?)?.takeIf { it.text.string == item.text }
            ?.let { TextFieldValue(it.text.real, TextRange((it.selection shr 32).toInt(), it.selection.toInt())) }
            ?: TextFieldValue(item.text, TextRange(item.text.length))
        TextField(
            shown, { v -> onValue?.invoke(PackedTextFieldValue(SelectionManager.Text(v.annotatedString), (v.selection.start.toLong() shl 32) or v.selection.end.toLong(), null)) },
            Modifier.weight(1f).focusRequester(requester).onFocusChanged { focused.value = it.isFocused; if (it.isFocused) list.editing.value = item.id },
            readOnly = readOnly, placeholder = { Text("List item") },
            textStyle = androidx.compose.ui.text.TextStyle(
                color = if (item.checked) colors.textMuted else colors.textPrimary,
                textDecoration = if (item.checked) TextDecoration.LineThrough else null,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = { onNext() }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        if (!readOnly) IconButton({ onRemove() }) { Icon(Icons.Outlined.Close, "Remove ${item.text}", tint = colors.iconTint) }
    }
    LaunchedEffect(list.focus.value, list.editing.value) {
        if ((list.focus.value as? FocusTarget)?.id == item.id) { requester.requestFocus(); list.focus.value = null }
        else if (list.editing.value == item.id && !focused.value) requester.requestFocus()
    }
}

/** Removes [item] from [items] and hands the rest on; with [focusBefore] the cursor goes to the end of the item shown before it. */
@Suppress("UNCHECKED_CAST")
fun handleItemAction(items: List<*>, callback: Function1<*, *>, shown: List<*>, focus: MutableState<*>, item: ChecklistItem, focusBefore: Boolean) {
    (callback as (List<ChecklistItem>) -> Any?)((items as List<ChecklistItem>).filter { it.id != item.id })
    val before = (shown as List<ChecklistItem>).getOrNull(shown.indexOfFirst { it.id == item.id } - 1)
    if (focusBefore && before != null) (focus as MutableState<Any?>).value = FocusTarget(before.id, true)
}

/** Sets [item]'s indent in the list [items] holds and hands the list on through the function [onChange] holds. */
@Suppress("UNCHECKED_CAST")
fun changeIndent(items: MutableState<Any?>, onChange: MutableState<Any?>, item: String, indent: Int) {
    (onChange.value as (List<ChecklistItem>) -> Any?)((items.value as List<ChecklistItem>).map { if (it.id == item) it.copy(indent = indent) else it })
}

/** Sets an item's drag offset. */
fun setOffset(offset: MutableFloatState, value: Float) {
    offset.floatValue = value
}

/** The item actions dialog ActionLambda's kind 0 redraws (nothing builds that kind): compile-only. */
@Suppress("UNUSED_PARAMETER")
fun ItemActionsDialog(items: ArrayList<*>, index: Int, flag: Boolean, callback: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int): Unit =
    throw UnsupportedOperationException("ItemActionsDialog: not in the build")
