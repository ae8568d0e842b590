/*
 * Builds a lambda that, run inside a flow row, emits chips under a note in a fixed order: a
 * reminder chip if the note has one, then one chip per label in list order, then a "Not sent yet"
 * chip when sent is true. Each chip is made by emptyStateMessage with an icon and a message.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.ui.notes2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.runtime.Composable
import app.pattern.DateFormatter
import com.velvedor.app.data.remote.Note
import java.time.ZoneId
import androidx.compose.material.icons.outlined.Repeat
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.automirrored.outlined.Label

/**
 * Chips under a note: its reminder, its labels and, when [sent] is set,
 * a "Not sent yet" marker.
 */
fun noteRowContent(note: Note, sent: Boolean): @Composable FlowRowScope.() -> Unit = {
    val reminder = note.reminder
    if (reminder != null) {
        val recurring = reminder.recurrence != null
        // The due text uses the device's default time zone.
        val due = DateFormatter.formatDueLabel(reminder, ZoneId.systemDefault())
        // A recurring reminder never gets the alert styling, even when isOverdue returns true.
        emptyStateMessage(
            icon = if (recurring) Icons.Outlined.Repeat else Icons.Outlined.Notifications,
            message = due,
            alert = DateFormatter.isOverdue(reminder) && !recurring
        )
    }

    for (label in note.labels) {
        emptyStateMessage(
            icon = Icons.AutoMirrored.Outlined.Label,
            message = label.name
        )
    }

    if (sent) {
        emptyStateMessage(
            icon = Icons.Outlined.CloudUpload,
            message = "Not sent yet"
        )
    }
}
