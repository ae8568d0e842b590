/*
 * Builds the overflow menu items for the current note selection as a callable object. NoteMenu
 * constructs it with its callbacks and its menuExpanded state, then invokes it inside a
 * DropdownMenu's content. Five items always appear: remind, archive, delete, copy and send. A
 * sixth item, move, appears only when onMove is non-null. Every click runs its callback first and
 * then writes false to menuExpanded, the same state that NoteMenu's DropdownMenu reads.
 */
package app.ui.notes2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.notes.MenuItemLambda
import compose.composable
import ui.theme.AppColors

/**
 * isPinned is read only by the archive item's SwitchLambda text and icon, and noteCount only by
 * the copy item's text, so these two values change just those entries.
 */
class DropdownMenuContent(
    val onRemind: () -> Unit,
    val onArchive: () -> Unit,
    val onTrash: () -> Unit,
    val onCopy: () -> Unit,
    val onShare: () -> Unit,
    val onMove: (() -> Unit)?,
    val colors: AppColors,
    val menuExpanded: MutableState<Boolean>,
    val isPinned: Boolean,
    val noteCount: Int
) {

    // Each item runs its action and then closes the menu.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Remind
        DropdownMenuItem(
            text = composable(MenuItemLambda(colors, 18)),
            onClick = {
                onRemind()
                menuExpanded.value = false
            },
            leadingIcon = composable(MenuItemLambda(colors, 24))
        )

        // Archive
        DropdownMenuItem(
            text = SwitchLambda(isPinned, colors, 1),
            onClick = {
                onArchive()
                menuExpanded.value = false
            },
            leadingIcon = SwitchLambda(isPinned, colors, 2)
        )

        // Delete
        DropdownMenuItem(
            text = composable(MenuItemLambda(colors, 26)),
            onClick = {
                onTrash()
                menuExpanded.value = false
            },
            leadingIcon = composable(MenuItemLambda(colors, 27))
        )

        // Make a copy
        DropdownMenuItem(
            text = composable(SelectionActionLambda(noteCount, colors, 0)),
            onClick = {
                onCopy()
                menuExpanded.value = false
            },
            leadingIcon = composable(MenuItemLambda(colors, 19))
        )

        // Send
        DropdownMenuItem(
            text = composable(MenuItemLambda(colors, 20)),
            onClick = {
                onShare()
                menuExpanded.value = false
            },
            leadingIcon = composable(MenuItemLambda(colors, 21))
        )

        // Move
        if (onMove != null) {
            // NoteMenu passes its own onMove straight through, so a null there hides this entry.
            // Inside the if, the smart cast on the val lets onMove() be called without a safe
            // call.
            DropdownMenuItem(
                text = composable(MenuItemLambda(colors, 22)),
                onClick = {
                    onMove()
                    menuExpanded.value = false
                },
                leadingIcon = composable(MenuItemLambda(colors, 23))
            )
        }
    }
}
