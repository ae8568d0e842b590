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
import androidx.compose.runtime.LaunchedEffect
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
import e0.call
import theme.LocalAppColors

/** Where the checklist moves the cursor: the item's id, and whether the cursor goes to the end of its text. */
data class FocusTarget(val id: String, val atEnd: Boolean)

typealias ReadOnlyState = FocusTarget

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
fun ChecklistContent(items: List<*>, readOnly: Boolean, newItemsBottom: Boolean, checkedBottom: Boolean, onChange: Function1<*, *>, composer: e0.s_2, changed: Int) =
    composer.call { Checklist(items as List<ChecklistItem>, readOnly, newItemsBottom, checkedBottom, onChange as (List<ChecklistItem>) -> Unit) }

@Composable
private fun Checklist(items: List<ChecklistItem>, readOnly: Boolean, newItemsBottom: Boolean, checkedBottom: Boolean, onChange: (List<ChecklistItem>) -> Unit) {
    val focus = remember { mutableStateOf<Any?>(null) }
    val (open, ticked) = if (checkedBottom) items.partition { !it.checked } else items to emptyList()
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        open.forEach { ItemRow(it, items, readOnly, onChange, focus) }
        AddItemContent(readOnly, newItemsBottom, open, items, onChange, focus, colors)
        if (ticked.isNotEmpty()) {
            Text("${ticked.size} ticked item" + if (ticked.size == 1) "" else "s", Modifier.padding(start = 26.dp, top = 8.dp), color = colors.textMuted)
            ticked.forEach { ItemRow(it, items, readOnly, onChange, focus) }
        }
    }
}

/** One item: its tick, its text (typed into the list as it changes) and a remove button. */
@Composable
private fun ItemRow(item: ChecklistItem, items: List<ChecklistItem>, readOnly: Boolean, onChange: (List<ChecklistItem>) -> Unit, focus: MutableState<Any?>) {
    val colors = LocalAppColors.current
    val requester = remember { FocusRequester() }
    val callback = object : functions.Function1<Any?, Unit> { override fun invoke(p: Any?) = onChange(p as List<ChecklistItem>) }
    Row(Modifier.fillMaxWidth().padding(start = (item.indent * 24).dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            item.checked, { ChecklistItemToggleAction(item, callback, items, 0)() },
            Modifier.semantics { contentDescription = (if (item.checked) "Untick " else "Tick ") + item.text }, enabled = !readOnly,
        )
        TextField(
            item.text, { replaceItem(onChange, items, item.copy(text = it)) }, Modifier.weight(1f).focusRequester(requester),
            readOnly = readOnly, placeholder = { Text("List item") },
            textStyle = androidx.compose.ui.text.TextStyle(
                color = if (item.checked) colors.textMuted else colors.textPrimary,
                textDecoration = if (item.checked) TextDecoration.LineThrough else null,
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
            ),
        )
        if (!readOnly) IconButton({ onChange(items.filter { it.id != item.id }) }) { Icon(Icons.Outlined.Close, "Remove ${item.text}", tint = colors.iconTint) }
    }
    LaunchedEffect(focus.value) {
        if ((focus.value as? FocusTarget)?.id == item.id) { requester.requestFocus(); focus.value = null }
    }
}

// (notelinks) Compile-only until checklist's ItemActionsDialog is in (ActionLambda kind 0 calls it; nothing builds that kind yet).
fun ItemActionsDialog(items: ArrayList<*>, index: Int, flag: Boolean, onAction: V4.c_2, onReorder: V4.a_2, composer: e0.s_2, changed: Int): Unit =
    throw UnsupportedOperationException("ItemActionsDialog is checklist's")
