/*
 * Emits a note's chips into a FlowRow: first a reminder chip when the note has a reminder, then
 * one chip per label in list order. The reminder chip shows a repeat icon for recurring reminders
 * and an alarm icon otherwise, with its date label formatted in the device's default time zone.
 * Unless readOnly, chips get handlers acting on reminderState or labelState, so every label chip
 * shares one state.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.notes

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.velvedor.app.data.remote.Note
import components.InfoChip
import app.pattern.DateFormatter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.automirrored.outlined.Label

/** Reminder and label chips of a note; they are not clickable in read-only mode. */
class NoteLabelsContent(
    @JvmField val note: Note,
    @JvmField val readOnly: Boolean,
    @JvmField val reminderState: MutableState<Boolean>,
    @JvmField val labelState: MutableState<Boolean>,
) {
    /**
     * An extension on FlowRowScope, so it can only be called from inside a FlowRow's content.
     */
    @Composable
    fun FlowRowScope.content() {
        note.reminder?.let { reminder ->
            val recurrence = reminder.recurrence
            val icon = if (recurrence != null) Icons.Outlined.Repeat else Icons.Outlined.Alarm
            val zone = java.time.ZoneId.systemDefault()
            val label = DateFormatter.formatDueLabel(reminder, zone)
            // Only one-off reminders are shown as overdue.
            val isOverdue = DateFormatter.isOverdue(reminder) && recurrence == null
            val onClick = if (readOnly) null else remember { StateActionLambda(reminderState, 14) }
            InfoChip(icon, label, isOverdue, onClick)
        }
        for (label in note.labels) {
            val icon = Icons.AutoMirrored.Outlined.Label
            val onClick = if (readOnly) null else remember { StateActionLambda(labelState, 15) }
            InfoChip(icon, label.name, onClick = onClick)
        }
    }
}
