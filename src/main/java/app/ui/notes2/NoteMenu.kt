/*
 * Draws the toolbar shown while notes are selected: a rounded row with a close button, the
 * selected count, an optional select-all button and then one of two action sets. In the trash the
 * set is restore and delete forever. Elsewhere it is pin, color, labels and an overflow menu whose
 * items come from DropdownMenuContent. Two remembered booleans, one per dropdown, open and close
 * the menus independently. The second overload takes a Composer and a changed flag, and runs the
 * first through composer.call with the same eighteen arguments.
 */
package app.ui.notes2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.notes.ColorMenuLambda
import app.ui.notes.MenuItemLambda
import compose.call
import compose.composable
import ui.theme.ThemeColors

/**
 * Twelve lowercase color keys, with "default" first.
 */
val colorNames = listOf(
    "default", "red", "orange", "yellow", "green",
    "teal", "blue", "darkblue", "purple", "pink", "brown", "gray"
)

/**
 * count is shown as the toolbar number and passed to the overflow items. totalCount only controls
 * the select-all button, and inTrash chooses which action set fills the right side.
 */
@Composable
fun NoteMenu(
    count: Int,
    totalCount: Int, // total items in screen
    inTrash: Boolean,
    isPinned: Boolean,
    isArchived: Boolean,
    onClose: () -> Unit,
    onSelectAll: () -> Unit,
    onPin: () -> Unit,
    onColor: (String) -> Unit,
    onLabels: () -> Unit,
    onArchive: () -> Unit,
    onTrash: () -> Unit,
    onCopy: () -> Unit,
    onRemind: () -> Unit,
    onShare: () -> Unit,
    onMove: (() -> Unit)?,
    onRestore: () -> Unit,
    onDeleteForever: () -> Unit) {
    // Read from the composition local, so a change to the provided colors recomposes the toolbar
    // with new values.
    val colors = ThemeColors.LocalColors.current
    // remember keeps each flag across recompositions. Both start closed and reset if NoteMenu
    // leaves the composition.
    val colorMenuExpanded = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    // Padding comes before clip and background, so the margin outside the pill stays unpainted.
    // The 26dp corner radius is half the 52dp height, which gives fully round ends.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(26.dp))
            .background(colors.toolbarBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onClose, content = composable(MenuItemLambda(colors, 15)))
        // weight(1f) gives the count all leftover width, which pushes every later button to the
        // right end.
        Text(
            count.toString(),
            color = colors.onToolbar,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f)
        )
        // The button appears only while some notes are unselected. For example, 3 of 10 shows it,
        // while 10 of 10 hides it. A count above totalCount also hides it.
        if (totalCount > count) {
            IconButton(onClick = onSelectAll, content = composable(SelectionActionLambda(totalCount, colors, 1)))
        }
        // In the trash only these two actions show. Pin, color, labels and the overflow menu are
        // not composed.
        if (inTrash) {
            IconButton(onClick = onRestore, content = composable(MenuItemLambda(colors, 28)))
            IconButton(onClick = onDeleteForever, content = composable(MenuItemLambda(colors, 29)))
        }
        else {
            // The icon depends on isPinned through SwitchLambda. The click goes straight to onPin.
            IconButton(onClick = onPin, content = SwitchLambda(isPinned, colors, 3))
            // The Box anchors the dropdown to the button it wraps.
            Box {
                // The click only sets the flag. The DropdownMenu below reads it on the next
                // recomposition.
                IconButton(onClick = { colorMenuExpanded.value = true }, content = composable(MenuItemLambda(colors, 16)))
                // ColorMenuLambda receives onColor and the same expanded state, alongside the
                // dismiss handler that clears it.
                DropdownMenu(
                    expanded = colorMenuExpanded.value,
                    onDismissRequest = { colorMenuExpanded.value = false },
                    containerColor = colors.menuBackground,
                    content = ColorMenuLambda(colors, onColor, colorMenuExpanded, 4)
                )
            }
            IconButton(onClick = onLabels, content = composable(MenuItemLambda(colors, 17)))

            Box {
                // Opens the overflow menu by setting menuExpanded, which DropdownMenuContent later
                // clears after any item runs.
                IconButton(onClick = { menuExpanded.value = true }, content = composable(MenuItemLambda(colors, 25)))
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    containerColor = colors.menuBackground
                ) {
                    // A new DropdownMenuContent is built on each composition of the menu content
                    // with count as noteCount. It is invoked with this ColumnScope.
                    DropdownMenuContent(onRemind, onArchive, onTrash, onCopy, onShare, onMove, colors, menuExpanded, isPinned, count)(this)
                }
            }
        }
    }
}

/** NoteMenu on the files' composer, as ScreenContentLambda (its restart lambda) calls it. */
fun NoteMenu(
    count: Int, totalCount: Int, inTrash: Boolean, isPinned: Boolean, isArchived: Boolean, onClose: () -> Unit, onSelectAll: () -> Unit,
    onPin: () -> Unit, onColor: (String) -> Unit, onLabels: () -> Unit, onArchive: () -> Unit, onTrash: () -> Unit, onCopy: () -> Unit,
    onRemind: () -> Unit, onShare: () -> Unit, onMove: (() -> Unit)?, onRestore: () -> Unit, onDeleteForever: () -> Unit, composer: Composer, changed: Int,
) = composer.call {
    // Forwards every argument unchanged; changed is not passed on.
    NoteMenu(count, totalCount, inTrash, isPinned, isArchived, onClose, onSelectAll, onPin, onColor, onLabels, onArchive, onTrash, onCopy, onRemind, onShare,
        onMove, onRestore, onDeleteForever)
}
