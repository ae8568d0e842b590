/*
 * Builds the reminder editor as a bottom sheet of rows: fixed quick times, a custom date-and-time
 * entry and the repeat choices, plus an untick checkbox for repeating reminders. Tapping a quick
 * time, or finishing the two-step picker in DateTimeFields, calls createDraft with the sheet's
 * current recurrence and untick states and passes the resulting ReminderChoice to onSave. The
 * repeat rows only change state, so a repeat choice has to be made before a time is tapped.
 * toRequestBody and toJson turn a choice into the JSON body sent for the note. findItemOffset
 * packs a visible grid item's position into a PackedOffset.
 */
package app.ui.notes

import compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollState
import compose.ui.geometry.PackedOffset
import androidx.compose.runtime.Composer
import compose.call
import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.velvedor.app.data.remote.Reminder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ui.theme.ThemeColors
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

object ReminderDialogs {

    /** [ReminderOption] as its restart lambda (NoteIconButtonContent) calls it, on the files' composer; bit 3 of defaults: not enabled. */
    @JvmStatic
    @JvmName("ReminderOptionOnComposer") // beside the composable, which compiles to the same parameters
    fun ReminderOption(
        icon: ImageVector, title: String, subtitle: String?, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call { ReminderOption(icon, title, subtitle, defaults and 8 == 0 && enabled) { onClick() } }

    /**
     * One tappable row with an icon, a title and an optional trailing subtitle; enabled draws the
     * icon and title in the accent colour to mark the current choice.
     */
    @Composable
    fun ReminderOption(icon: ImageVector, title: String, subtitle: String?, enabled: Boolean = false, onClick: () -> Unit) {
        val colors = ThemeColors.LocalColors.current
        // clip comes before clickable so the ripple follows the rounded corners, and padding comes
        // after it so the padded area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 13.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (enabled) colors.accent else colors.textMuted
            )
            Spacer(Modifier.width(14.dp))
            // Weight 1 lets the title take the leftover width, which pushes the subtitle to the
            // row's end.
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = if (enabled) colors.accent else colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            if (subtitle != null) {
                Text(subtitle, color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    // Shows the date picker first, then the time picker for the chosen date.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun DateTimeFields(time: ZonedDateTime, onDateClick: () -> Unit, onChange: (ZonedDateTime) -> Unit) {
        val colors = ThemeColors.LocalColors.current
        // The zone of the given time is reused for both the selectable-day check and the final
        // result.
        val zone = time.zone
        // A null value means the date step is showing; a value means the user pressed Next and the
        // time step is showing.
        val pickedDate = remember { mutableStateOf<LocalDate?>(null) }
        // DatePicker works in UTC milliseconds at midnight, so the local date is converted at UTC
        // to keep the same calendar day selected whatever the device zone is.
        val startMillis = time.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val selectableDates = object : SelectableDates {
            // Days before today in the reminder's zone are disabled, while today itself stays
            // selectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                !Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneOffset.UTC).toLocalDate().isBefore(LocalDate.now(zone))
        }
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = startMillis,
            initialDisplayedMonthMillis = startMillis,
            yearRange = DatePickerDefaults.YearRange,
            initialDisplayMode = DisplayMode.Picker,
            selectableDates = selectableDates
        )
        // The clock follows the device's 12- or 24-hour setting.
        val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
        val timePickerState = rememberTimePickerState(
            initialHour = time.hour,
            initialMinute = time.minute,
            is24Hour = is24HourFormat
        )
        if (pickedDate.value == null) {
            DatePickerDialog(
                onDismissRequest = onDateClick,
                confirmButton = {
                    TextButton(onClick = {
                        datePickerState.selectedDateMillis?.let {
                            // Converting back at UTC recovers exactly the calendar day that was
                            // tapped. If nothing is selected, Next does nothing.
                            pickedDate.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                        }
                    }) {
                        Text("Next", color = colors.accent)
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDateClick) {
                        Text("Cancel", color = colors.textMuted)
                    }
                }
            ) {
                DatePicker(state = datePickerState)
            }
        } else {
            AlertDialog(
                onDismissRequest = onDateClick,
                confirmButton = {
                    TextButton(onClick = {
                        pickedDate.value?.let { date ->
                            onChange(ZonedDateTime.of(date, LocalTime.of(timePickerState.hour, timePickerState.minute), zone))
                        }
                    }) {
                        Text("Done", color = colors.accent)
                    }
                },
                dismissButton = {
                    TextButton(onClick = { pickedDate.value = null }) {
                        Text("Back", color = colors.textMuted)
                    }
                },
                title = { Text("Set time", color = colors.textPrimary) },
                text = { TimePicker(state = timePickerState) },
                containerColor = colors.surface
            )
        }
    }

    /** ReminderEditor on the files' composer, as ActionLambda kind 2 calls it. */
    @JvmStatic
    @JvmName("ReminderEditorOnComposer") // beside the composable, which compiles to the same parameters
    @Suppress("UNCHECKED_CAST")
    fun ReminderEditor(reminder: Reminder?, hasReminder: Boolean, onDismiss: () -> Any?, onSave: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.call { ReminderEditor(reminder, hasReminder, { onDismiss() }, { onSave(it) }) }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReminderEditor(
        initialReminder: Reminder?,
        hasReminder: Boolean,
        onDismiss: () -> Unit,
        onSave: (ReminderChoice) -> Unit
    ) {
        val colors = ThemeColors.LocalColors.current
        // New reminders use the device zone; quick times and the custom picker start are all built
        // in it.
        val zone = ZoneId.systemDefault()
        val now = ZonedDateTime.now(zone)
        // An existing remindAt that fails to parse as an offset date-time becomes null instead of
        // throwing, so the sheet still opens, just without a custom time.
        val nowLocal = if (initialReminder != null) {
            runCatching { OffsetDateTime.parse(initialReminder.remindAt).atZoneSameInstant(zone) }.getOrNull()
        } else {
            null
        }
        // remember sets these from the initial reminder only on the first composition; later
        // changes to initialReminder do not reset them.
        val recurrence = remember { mutableStateOf(initialReminder?.recurrence) }
        val untickChecked = remember { mutableStateOf(initialReminder != null && initialReminder.untick) }
        val showPicker = remember { mutableStateOf(false) }
        // Skipping the partial state makes the sheet open fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val quickOptions = buildList<Triple<String, String, ZonedDateTime>> {
            // isAfter is strict, so at 19:30 "Later today" is offered for 20:00, while from 20:00
            // on the option is left out.
            val laterToday = ZonedDateTime.of(now.toLocalDate(), LocalTime.of(20, 0), zone).takeIf { it.isAfter(now) }
            if (laterToday != null) {
                add(Triple("Later today", "8:00 PM", laterToday))
            }
            add(Triple("Tomorrow", "8:00 AM", ZonedDateTime.of(now.toLocalDate().plusDays(1L), LocalTime.of(8, 0), zone)))
            // next is strictly after today, so on a Monday this gives the Monday seven days later.
            val nextMonday = now.toLocalDate().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            add(Triple("Next week", "Mon, 8:00 AM", ZonedDateTime.of(nextMonday, LocalTime.of(8, 0), zone)))
        }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = colors.surface
        ) {
            Column(Modifier.padding(horizontal = 16.dp).padding(bottom = 24.dp)) {
                // Each quick time saves at once, using whatever recurrence and untick values are
                // current at tap time.
                quickOptions.forEach { (label, hint, at) ->
                    ReminderOption(Icons.Outlined.Notifications, label, hint, onClick = {
                        onSave(createDraft(hasReminder, recurrence, untickChecked, at))
                    })
                }
                // The existing reminder counts as a custom time only while it is still in the
                // future; only then is the row highlighted and its time shown.
                val customTime = nowLocal?.takeIf { it.isAfter(now) }
                ReminderOption(
                    Icons.Outlined.DateRange,
                    "Pick date & time",
                    customTime?.toLocalDateTime()?.toString(),
                    enabled = customTime != null,
                    onClick = { showPicker.value = true }
                )
                // Tapping a repeat row only updates recurrence and highlights that row; nothing is
                // saved until a time is chosen.
                repeatOptions.forEach { (value, label) ->
                    ReminderOption(Icons.Outlined.Refresh, label, null, enabled = recurrence.value == value, onClick = {
                        recurrence.value = value
                    })
                }
                // The checkbox appears only for an existing reminder that repeats, matching the
                // condition createDraft applies to untick.
                if (hasReminder && recurrence.value != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = untickChecked.value, onCheckedChange = { untickChecked.value = it })
                        Text("Untick this page when the reminder alerts", color = colors.textPrimary)
                    }
                }
            }
        }
        if (showPicker.value) {
            // Start from the existing reminder if it is still ahead, otherwise tomorrow at 8:00.
            val pickerStart = nowLocal?.takeIf { it.isAfter(now) }
                ?: ZonedDateTime.of(now.toLocalDate().plusDays(1L), LocalTime.of(8, 0), zone)
            // The picker is closed before onSave so it is not left showing if the caller keeps
            // this sheet composed.
            DateTimeFields(
                pickerStart,
                onDateClick = { showPicker.value = false },
                onChange = { picked ->
                    showPicker.value = false
                    onSave(createDraft(hasReminder, recurrence, untickChecked, picked))
                }
            )
        }
    }

    /**
     * Null stands for no repetition and is sent as JSON null; the other keys are the recurrence
     * strings stored in a ReminderChoice.
     */
    val repeatOptions: List<Pair<String?, String>> = listOf(
        null to "Doesn\u2019t repeat",
        "daily" to "Daily",
        "weekly" to "Weekly",
        "monthly" to "Monthly",
        "yearly" to "Yearly"
    )

    // Untick only applies when it is available and the reminder repeats.
    /** Where the note [id] shows in the staggered grid, as a boxed Offset (the dragged card's origin, CallbackLambda 2). */
    fun findItemOffset(grid: LazyStaggeredGridScrollState, id: String): PackedOffset? =
        grid.state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == id }?.offset?.let {
            // The x float's bits go into the high 32 bits and the y float's bits into the low 32;
            // the mask stops sign extension of y from overwriting x. An item that is not currently
            // visible gives null.
            PackedOffset((it.x.toFloat().toRawBits().toLong() shl 32) or (it.y.toFloat().toRawBits().toLong() and 0xffffffffL))
        }

    fun createDraft(
        untickAvailable: Boolean,
        recurrence: MutableState<String?>,
        untick: MutableState<Boolean>,
        time: ZonedDateTime
    ): ReminderChoice {
        // Untick is true only when untick is available, the reminder repeats and the box is
        // checked, so a ticked box on a non-repeating reminder still saves false.
        return ReminderChoice(time, recurrence.value, untickAvailable && recurrence.value != null && untick.value)
    }

    fun ReminderChoice.toRequestBody(): JsonObject {
        // The zone id travels beside the offset time, so the receiver gets the named zone as well
        // as the instant.
        val zone = remindAt.zone
        return JsonObject(
            mapOf(
                "remind_at" to JsonPrimitive(remindAt.toOffsetDateTime().toString()),
                "timezone" to JsonPrimitive(zone.id),
                "recurrence" to (recurrence?.let { JsonPrimitive(it) } ?: JsonNull),
                "untick" to JsonPrimitive(untick)
            )
        )
    }

    /** A reminder as the note's `reminder` field; none is JSON null. */
    fun toJson(draft: ReminderChoice?): kotlinx.serialization.json.JsonElement = draft?.toRequestBody() ?: JsonNull

    /** [DateTimeFields] as its restart lambda (ScreenLambda3 kind 2) calls it, on the files' composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ReminderDialog(time: ZonedDateTime?, onDismiss: Function0<*>?, onChange: Function1<*, *>?, composer: Composer?, changed: Int) =
        composer!!.call { DateTimeFields(time!!, { onDismiss!!() }, { (onChange as (ZonedDateTime) -> Any?)(it) }) }
}

/** ReminderDialogs.createDraft as the picker's callback (CallbackLambda 0) calls it, on the files' states. */
@Suppress("UNCHECKED_CAST")
internal fun createDraft(untickAvailable: Boolean, recurrence: MutableState<Any?>, untick: MutableState<Any?>, time: ZonedDateTime) =
    ReminderDialogs.createDraft(untickAvailable, recurrence as MutableState<String?>, untick as MutableState<Boolean>, time)
