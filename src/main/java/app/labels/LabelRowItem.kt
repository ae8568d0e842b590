/*
 * Adds one editable row per label for managing labels. Each row keeps a local draft of the name.
 * While the draft differs from the stored name and is not blank, a check button saves it;
 * otherwise a favorite button (when canFavorite) and a delete button show. Saving, by the button
 * or the keyboard action, launches renameLabel in scope with the trimmed draft. Delete only stores
 * the label in labelToDelete and removes nothing here.
 */
package app.labels

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import notesdb.Label
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.AppColors
import androidx.compose.material.icons.automirrored.outlined.Label

internal fun LazyListScope.labelRows(
    labelList: List<Label>,
    colors: AppColors,
    scope: CoroutineScope,
    app: TackApp,
    canFavorite: Boolean,
    labelToDelete: MutableState<Label?>,
) {
    // Rows are keyed by position only; the remember keys below keep a draft from carrying over to
    // a different label at the same index.
    items(labelList.size) { index ->
        val label = labelList[index]
        // Keyed on id and name, the draft restarts from label.name when another label lands at
        // this index or its stored name changes, so a new stored name, such as the result of a
        // rename, replaces any draft.
        var name by remember(label.id, label.name) { mutableStateOf(label.name) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.Label,
                contentDescription = null,
                tint = colors.iconColor,
            )
            Spacer(Modifier.width(16.dp))
            // The keyboard action saves the trimmed draft unless it is blank, as the check button
            // below does, but with no changed check.
            LabelNameField(
                value = name,
                hint = "Label name",
                modifier = Modifier.weight(1f),
                onValueChange = { name = it },
                onDone = { if (name.isNotBlank()) scope.launch { app.getRepository().renameLabel(label.id, name.trim()) } },
            )
            // An edited, non-blank name offers saving; otherwise the regular row actions show.
            if (name != label.name && name.isNotBlank()) {
                // The comparison uses the untrimmed draft, so "work " against a stored "work"
                // still shows this button, though saving writes the same name.
                IconButton(
                    onClick = { scope.launch { app.getRepository().renameLabel(label.id, name.trim()) } },
                ) {
                    Icon(Icons.Default.Check, contentDescription = null, tint = colors.textColor)
                }
            } else {
                if (canFavorite) {
                    IconButton(
                        onClick = { scope.launch { app.getRepository().toggleFavorite(label.id) } },
                    ) {
                        Icon(Icons.Default.Star, contentDescription = label.name, tint = colors.iconColor)
                    }
                }
                IconButton(onClick = { labelToDelete.value = label }) {
                    Icon(Icons.Default.Delete, contentDescription = null, tint = colors.iconColor)
                }
            }
        }
    }
}
