@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.labels.LabelSheetContent
import app.ui.notes.ActionLambda
import app.ui.notes.TwoArgumentLambda
import app.ui.notes.ContentLambda
import app.ui.notes.NoteLabelsContent
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.User
import compose.composable
import labels.LabelChip
import ui.theme.ThemeColors

/**
 * What the editor shows under the note: its reminder and label chips (NoteLabelsContent: a label's chip opens the
 * label sheet, the reminder's the reminder sheet), the related notes, open as the user's show_related setting says
 * (ActionLambda kind 1: RelatedNotesSection), and the label sheet that [labelling] opens.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NoteLinks(app: TackApp, note: Note?, user: User?, reminding: MutableState<Boolean>, labelling: MutableState<Boolean>, onOpenNote: (String) -> Unit) {
    if (note == null) return
    FlowRow(Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(6.dp), Arrangement.spacedBy(6.dp)) {
        with(NoteLabelsContent(note, false, reminding, labelling)) { content() }
    }
    val expanded = user?.settings?.showRelated == true
    val onOpen = remember(onOpenNote) { object : (Any?) -> Any? { override fun invoke(related: Any?) = onOpenNote((related as Note).id) } }
    Box(Modifier.padding(horizontal = 16.dp)) { composable(ActionLambda(app, note.id, expanded, onOpen, 0))() }
    if (labelling.value) ModalBottomSheet({ labelling.value = false }) { LabelSheet(app, note, user) }
}

/**
 * The note's label sheet: its labels as chips (ContentLambda kind 2: a tap takes one off), then the labels to tick and
 * the field that makes one; each choice goes through TwoArgumentLambda kind 1 (the limit check, then ToggleLabelTask).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun LabelSheet(app: TackApp, note: Note, user: User?) {
    val colors = ThemeColors.LocalColors.current
    val labels by app.database.observeLabels().collectAsState(emptyList())
    val checked = remember { mutableStateOf(note.labels.map { it.id }.toSet()) }
    val query = remember { mutableStateOf("") }
    val chips = remember { mutableStateOf<Any?>(null) }
    chips.value = labels.map { LabelChip(it.id, it.name, it.id in checked.value) }
    val onSelect = remember {
        TwoArgumentLambda(arrayListOf(note), app, chips, mutableStateOf<Any?>(user), mutableStateOf<Any?>(null), 1) as (LabelRef, Boolean) -> Unit
    }
    val chosen = (chips.value as List<LabelChip>).filter { it.selected }
    val onToggle = { chip: Any? -> (chip as LabelChip).let { checked.value -= it.id; onSelect(LabelRef(it.id, it.name), false) } }
    FlowRow(Modifier.padding(horizontal = 20.dp), Arrangement.spacedBy(6.dp), Arrangement.spacedBy(6.dp)) {
        composable<FlowRowScope>(ContentLambda(chosen, colors, onToggle))(this)
    }
    val name = query.value.trim()
    LabelSheetContent(
        colors, onSelect, app, checked, query, remember(labels) { mutableStateOf(labels) }, rememberCoroutineScope(),
        ArrayList(labels.filter { it.name.contains(name, true) }), labels.any { it.name.equals(name, true) },
    )
}
