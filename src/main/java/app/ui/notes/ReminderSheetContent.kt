/*
 * Builds the reminder bottom sheet for a note. ReminderSheet works out the current time, parses
 * any stored reminder into the system zone and builds the quick choices. It then hands these, with
 * three pieces of remembered state (the chosen repeat, the untick switch and whether the picker is
 * open), to ReminderSheetContent. The content reads and writes that shared state directly, and
 * reports a chosen or removed reminder through the save callback. Setting the picking flag closes
 * no sheet; it opens ReminderDialogs.DateTimeFields beside it, and that dialog saves straight
 * through onSave.
 */
package app.ui.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.NoteColors
import com.velvedor.app.data.remote.Reminder
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Bottom sheet body for adding or editing a reminder. Shows quick choices,
 * a pick-date-and-time entry, a repeat picker with an optional untick switch
 * for lists, a save button when the repeat settings change, and a Remove row
 * when editing.
 */
@Composable
private fun ReminderSheetContent(
    reminder: Reminder?,
    colors: NoteColors,
    dateTime: ZonedDateTime?,
    items: List<Triple<String, String, ZonedDateTime>>,
    untickEachTime: Boolean,
    onChange: (Reminder?) -> Unit,
    now: ZonedDateTime,
    selectedName: MutableState<String?>,
    untickEnabled: MutableState<Boolean>,
    onDateClick: MutableState<Boolean>
) {
    // navigationBarsPadding, followed by the extra bottom padding, keeps the last row clear of the
    // system navigation bar when the sheet is fully expanded.
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .navigationBarsPadding()
            .padding(bottom = 16.dp)
    ) {
        // A null reminder means a new one is being added, so the heading switches between an
        // invitation and a plain label.
        Text(
            if (reminder == null) "Remind me" else "Reminder",
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleLarge
        )
        // The status line appears only when a stored time parsed successfully.
        if (dateTime != null) {
            // A time already behind now reads as "Was …", so a one-off reminder that has fired is
            // still shown, not hidden.
            val prefix = if (dateTime.isBefore(now)) "Was " else "Set for "
            // The pattern's "a" field can yield lowercase markers, and the replace calls turn
            // "8:00 am" into "8:00 AM" to match the subtitles of the quick choices.
            val formatted = dateTime.format(
                DateTimeFormatter.ofPattern("EEE d MMM, h:mm a", Locale.UK)
            ).replace("am", "AM").replace("pm", "PM")
            Text(
                prefix + formatted,
                modifier = Modifier.padding(top = 2.dp),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.height(12.dp))
        // Each quick choice keeps the repeat chip and untick switch as they stand. Untick is
        // stored as true only when the list supports it, a repeat is chosen and the switch is on,
        // so a hidden switch never leaks through.
        items.forEach { (label, sub, time) ->
            ReminderOption(
                icon = Icons.Outlined.Schedule,
                title = label,
                subtitle = sub,
                onClick = {
                    onChange(
                        Reminder(
                            dateTime = time,
                            repeat = selectedName.value,
                            untick = untickEachTime && selectedName.value != null && untickEnabled.value
                        )
                    )
                }
            )
        }
        // Pick date and time
        ReminderOption(
            icon = Icons.Outlined.CalendarMonth,
            title = "Pick date and time",
            subtitle = null,
            onClick = { onDateClick.value = true }
        )
        // Repeat
        Text(
            "Repeat",
            modifier = Modifier.padding(top = 14.dp, bottom = 8.dp),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelMedium
        )
        // The chips scroll sideways, so any number of repeat options fits on one line.
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Clicking a chip stores its name in the shared state, and the chip whose name equals
            // the stored value is drawn inverted. Nothing here clears the choice once a chip is
            // picked.
            repeatOptions.forEach { (name, label) ->
                val checked = selectedName.value == name
                Text(
                    label,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(if (checked) colors.textPrimary else colors.chipBackground)
                        .clickable { selectedName.value = name }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    color = if (checked) colors.background else colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // The untick row exists only for lists with some repeat chosen. When it is hidden, the
        // remembered switch value stays as it was but is masked out wherever a Reminder is built.
        if (untickEachTime && selectedName.value != null) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { untickEnabled.value = !untickEnabled.value }
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the two text lines take all leftover width, which pushes the
                // switch to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(
                        "Untick the list each time",
                        color = colors.textPrimary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        "Every item is ready to tick again when the reminder goes off.",
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Both the switch and the whole row's click flip the same state, so tapping either
                // place gives the same result.
                Switch(
                    checked = untickEnabled.value,
                    onCheckedChange = { untickEnabled.value = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colors.background,
                        checkedTrackColor = colors.textPrimary
                    )
                )
            }
        }
        // Save only when the repeat settings differ from the stored reminder
        if (dateTime != null && (selectedName.value != reminder!!.repeat ||
                untickEachTime && selectedName.value != null && untickEnabled.value != reminder.untick)
        ) {
            // A stored time already in the past is replaced by now. Changing only the repeat of a
            // fired reminder therefore saves a start that is not behind the current time.
            Button(
                onClick = {
                    onChange(
                        Reminder(
                            dateTime = if (dateTime.isBefore(now)) now else dateTime,
                            repeat = selectedName.value,
                            untick = untickEachTime && selectedName.value != null && untickEnabled.value
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.textPrimary,
                    contentColor = colors.background
                )
            ) {
                Text("Save")
            }
        }
        // Removal is offered only when editing. onChange(null) reaches ReminderSheet's save, which
        // passes null to onSave.
        if (reminder != null) {
            Spacer(Modifier.height(6.dp))
            ReminderOption(
                icon = Icons.Outlined.NotificationsOff,
                title = "Remove reminder",
                subtitle = null,
                highlighted = true,
                onClick = { onChange(null) }
            )
        }
    }
}

/** A row of the sheet: ReminderDialogs.ReminderOption, [highlighted] drawing it as the chosen one. */
@Composable
fun ReminderOption(icon: ImageVector, title: String, subtitle: String?, highlighted: Boolean = false, onClick: () -> Unit) =
    ReminderDialogs.ReminderOption(icon, title, subtitle, highlighted, onClick)

/**
 * A getter with no backing field, so every read goes back to ReminderDialogs.repeatOptions.
 */
val repeatOptions get() = ReminderDialogs.repeatOptions

/**
 * The editor's reminder sheet: [ReminderSheetContent] in a bottom sheet with the quick choices, then the date and time
 * pickers after "Pick date and time". [onSave] gets the reminder chosen, or null when it is removed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderSheet(reminder: Reminder?, isList: Boolean, onDismiss: () -> Unit, onSave: (ReminderChoice?) -> Unit) {
    // Colours come from the composition local, so the sheet follows the active theme.
    val colors = ui.theme.ThemeColors.LocalColors.current
    val zone = ZoneId.systemDefault()
    // now is taken once per composition and shared by the choices, the past or future checks and
    // the picker default, so they all agree.
    val now = ZonedDateTime.now(zone)
    // The stored remindAt string is parsed with its offset and moved to the same instant in the
    // local zone. A parse failure becomes null through runCatching, and the sheet then behaves as
    // if no time were set.
    val dateTime = reminder?.let { runCatching { OffsetDateTime.parse(it.remindAt).atZoneSameInstant(zone) }.getOrNull() }
    // The remember blocks keep the edits across recompositions. They start from the stored
    // recurrence and untick, and untick counts as off unless it is exactly true.
    val repeat = remember { mutableStateOf(reminder?.recurrence) }
    val untick = remember { mutableStateOf(reminder?.untick == true) }
    val picking = remember { mutableStateOf(false) }
    // at(days, hour) is local midnight plus days at hour:00 in the system zone. For example, at(1,
    // 8) is tomorrow at 8:00 AM.
    val at = { days: Long, hour: Int -> ZonedDateTime.of(now.toLocalDate().plusDays(days), LocalTime.of(hour, 0), zone) }
    // TemporalAdjusters.next is strictly after today. On a Sunday this gives 1, and on a Monday it
    // gives 7, a full week ahead.
    val nextMonday = now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toEpochDay() - now.toLocalDate().toEpochDay()
    // "Later today" is dropped once 20:00 is no longer after now, at 20:00 exactly included. After
    // that the list holds only the two later choices.
    val choices = listOfNotNull(
        Triple("Later today", "8:00 PM", at(0, 20)).takeIf { it.third.isAfter(now) },
        Triple("Tomorrow", "8:00 AM", at(1, 8)),
        Triple("Next week", "Mon, 8:00 AM", at(nextMonday, 8)),
    )
    // Converts the Reminder built by the content into a ReminderChoice in the local zone, and null
    // passes through as null for removal.
    val save = { chosen: Reminder? ->
        onSave(chosen?.let { ReminderChoice(OffsetDateTime.parse(it.remindAt).atZoneSameInstant(zone), it.recurrence, it.untick) })
    }
    // skipPartiallyExpanded makes the sheet open straight to full height, not stopping halfway.
    ModalBottomSheet(onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true), containerColor = colors.surface) {
        // isList becomes the content's untickEachTime flag, and picking is the flag the "Pick date
        // and time" row sets.
        ReminderSheetContent(reminder, colors, dateTime, choices, isList, save, now, repeat, untick, picking)
    }
    // The picker opens while the flag is set. It starts from the stored time if that is still
    // ahead, otherwise from tomorrow at 8:00 AM. The lambda passed second only closes it.
    if (picking.value) {
        ReminderDialogs.DateTimeFields(dateTime?.takeIf { it.isAfter(now) } ?: at(1, 8), { picking.value = false }) {
            // Closing first means the dialog is gone on the next composition. The saved untick is
            // again limited to lists, but it is not tied to a repeat being chosen here.
            picking.value = false
            onSave(ReminderChoice(it, repeat.value, isList && untick.value))
        }
    }
}
