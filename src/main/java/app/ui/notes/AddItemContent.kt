/*
 * Shows a full-width tappable "Add item" row with an accent plus icon and label, or nothing at all
 * when readOnly is true. The click handler is an AddItemAction built from the enabled flag, the
 * saved and pending items, the draft callback and the draft state.
 */
package app.ui.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.velvedor.app.data.remote.ChecklistItem
import ui.theme.AppColors

/** "Add item" row of a checklist; not shown in read-only mode. */
@Composable
fun AddItemContent(
    readOnly: Boolean,
    enabled: Boolean,
    items: List<ChecklistItem>,
    pendingItems: List<ChecklistItem>,
    onDraftChange: (List<ChecklistItem>) -> Unit,
    draftState: MutableState<*>,
    colors: AppColors,
) {
    if (!readOnly) {
        // Remembered with enabled, items, pendingItems and onDraftChange as keys, so a new action
        // is built only when one of those changes; otherwise the same instance is reused across
        // recompositions.
        val onAdd = remember(enabled, items, pendingItems, onDraftChange) {
            AddItemAction(enabled, items, onDraftChange, pendingItems, draftState)
        }
        // Clipping before clickable keeps the press ripple inside the rounded shape, and the
        // padding comes after clickable, so the padded area also responds to taps.
        Row(
            Modifier.fillMaxWidth().clip(CircleShape).clickable(onClick = onAdd)
                .padding(start = 26.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, so accessibility services skip the icon and read the text
            // beside it.
            Icon(Icons.Outlined.Add, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.accent)
            Spacer(Modifier.width(14.dp))
            Text("Add item", color = colors.accent, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
