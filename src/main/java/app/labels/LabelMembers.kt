// The label calls these files make under other names: the repository (app.database) and the sheet's check row.
package app.labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repository.NoteRepository
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import notesdb.Label
import ui.theme.AppColors

internal fun TackApp.getRepository(): NoteRepository = database

/** Flips the stored label's auto flag through setLabelAuto; an unknown id does nothing. */
suspend fun NoteRepository.toggleAutoLabel(id: String): Boolean {
    val label = db.labels().allLabels().firstOrNull { it.id == id } ?: return false
    return setLabelAuto(label, !label.auto)
}

suspend fun NoteRepository.toggleFavorite(id: String) = toggleAutoLabel(id)

/** One label of the sheet with its checkbox; [selected] holds label ids. */
@Composable
internal fun LabelCheckRow(label: Label, onSelect: (LabelRef, Boolean) -> Unit, selected: MutableState<Set<String>>, colors: AppColors) {
    val on = label.id in selected.value
    val toggle = {
        selected.value = if (on) selected.value - label.id else selected.value + label.id
        onSelect(LabelRef(label.id, label.name), !on)
    }
    Row(Modifier.fillMaxWidth().clickable(onClick = toggle).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(on, { toggle() })
        Text(label.name, Modifier.padding(start = 8.dp), colors.textColor)
    }
}
