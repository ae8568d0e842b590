/*
 * Packs ten lambda bodies into one three-argument function object: invoke switches on caseId,
 * casts captured and the arguments to the types that body needs, and runs it. The bodies cover a
 * composable date picker, three widget content blocks built from Glance calls, a clamped
 * single-child layout, a text-field selection update, a cancellation forwarder, the release of a
 * mutex or a semaphore, and a pointer-position forwarder. Nothing is kept between calls beyond the
 * two constructor values. A caseId that does not match what captured holds fails with a
 * ClassCastException at the first cast that does not fit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // WidthModifier and Dimension.Expand are internal

package app.ui.notes

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.CheckboxDefaults
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.WidthModifier
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.Dimension
import com.velvedor.app.MainActivity
import com.velvedor.app.R
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Note
import com.velvedor.app.widget.TickItem
import compose.foundation.text.TextFieldSelectionNode
import compose.ui.geometry.PackedOffset
import compose.ui.input.pointer.PointerChange
import compose.ui.layout.PackedMeasurable
import compose.ui.layout.PackedMeasureScope
import compose.ui.layout.PlacementBlock
import compose.ui.text.input.PackedTextFieldValue
import compose.ui.unit.PackedConstraints
import compose.ui.unit.PackedTextUnit
import ui.theme.AppColors
import java.util.ArrayList
import kotlinx.coroutines.sync.Semaphore

// One class for several three-argument lambdas; caseId picks the body, captured holds its captured value.
class ScreenLambda2(val caseId: Int, val captured: Any?) : (Any?, Any?, Any?) -> Any? {
    /**
     * Builds case 7, storing the mutex as captured so that invoke can clear its owner field and
     * unlock it.
     */
    constructor(mutex: coroutines.OwnedMutex, owner: Any?) : this(7, mutex)

    /**
     * The meaning of p0, p1 and p2 depends on the case. Composable bodies take the Composer in p1
     * and the changed flags in p2. Case 4 takes a scope, a measurable and constraints, and case 5
     * takes two positions and a flag. Case 4 returns the layout result, case 5 returns a Boolean,
     * and every other case returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 only wraps the date picker so it can be passed as composable content; it
                // hands over pickerState and passes null or false for every other option.
                val pickerState = captured as compose.material.DatePickerStateHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when the composer reports it must; otherwise composer.skipToGroupEnd()
                // skips the group and keeps the previous output.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    compose.material.MaterialDatePicker.datePicker(pickerState, null, null, null, null, false, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Case 1 draws a widget header row: a bold title that takes the remaining width,
                // then two 34 dp icons separated by an 8 dp spacer, each opening MainActivity.
                // Unlike case 0 it has no skip check, so it emits on every call, and it does not
                // read p2.
                val context = captured as Context
                val composer = p1 as Composer
                val textColor = AppColors.textPrimary
                app.widget.action.TextCalls.text("Tack Notes", GlanceModifier.then(WidthModifier(Dimension.Expand)), TextStyle(textColor, PackedTextUnit(app.widget.action.TextCalls.sp(16)).real, FontWeight.Bold), 0, composer, 6, 8)
                val iconSize = 34f
                val listIcon = ImageProvider(R.drawable.ic_widget_list)
                val listModifier: GlanceModifier = GlanceModifier.width(iconSize.dp).height(iconSize.dp)
                // Both intents target the same activity and differ only in their action string.
                val listIntent = Intent(context, MainActivity::class.java).setAction("com.velvedor.app.NEW_LIST")
                widget.GlanceContent.image(listIcon, "New list", listModifier.clickable(actionStartActivity(listIntent)), 0, composer, 48)
                app.widget.action.DrawCalls.spacer(GlanceModifier.width(8.dp), composer, 0)
                val noteIcon = ImageProvider(R.drawable.ic_widget_note)
                val noteModifier: GlanceModifier = GlanceModifier.width(iconSize.dp).height(iconSize.dp)
                val noteIntent = Intent(context, MainActivity::class.java).setAction("com.velvedor.app.NEW_NOTE")
                widget.GlanceContent.image(noteIcon, "New note", noteModifier.clickable(actionStartActivity(noteIntent)), 0, composer, 48)
                return Unit
            }
            2 -> {
                // Case 2 renders a note preview: an optional bold title, then either the note's
                // open checklist items or its trimmed body. Each branch opens its own replace
                // group and closes it right after, so the group structure stays balanced whichever
                // branch runs.
                val note = captured as Note
                val composer = p1 as Composer
                val secondaryColor = AppColors.textSecondary
                val primaryColor = AppColors.textPrimary
                val title = note.title
                val body = note.body
                val items = note.items
                if (!title.isBlank()) {
                    composer.startReplaceGroup(-1861460754)
                    app.widget.action.TextCalls.text(note.title, null, TextStyle(primaryColor, PackedTextUnit(app.widget.action.TextCalls.sp(14)).real, FontWeight.Bold), 2, composer, 3072, 2)
                } else {
                    composer.startReplaceGroup(-1866762436)
                }
                composer.endReplaceGroup()
                if (note.isChecklist) {
                    composer.startReplaceGroup(-1861292207)
                    // Ticked items are filtered out here. Only their count is used later, for the
                    // summary line.
                    val unchecked = ArrayList<ChecklistItem>()
                    for (element in items) {
                        if (!element.checked) {
                            unchecked.add(element)
                        }
                    }
                    composer.startReplaceGroup(1186886449)
                    // At most eight open items are shown; the rest is summarised below.
                    for (item in unchecked.take(8)) {
                        // Each checkbox carries both the note id and the item id, so the TickItem
                        // callback receives enough to identify the tapped item.
                        val parameters = actionParametersOf(
                            ActionParameters.Pair(TickItem.noteIdKey, note.id),
                            ActionParameters.Pair(TickItem.itemIdKey, item.id)
                        )
                        val action = actionRunCallback<TickItem>(parameters)
                        val style = TextStyle(primaryColor, PackedTextUnit(app.widget.action.TextCalls.sp(13)).real)
                        composer.startReplaceableGroup(-879562141)
                        val colors = CheckboxDefaults.checkBoxColors(secondaryColor, primaryColor)
                        composer.endReplaceGroup()
                        widget.GlanceContent.checkBox(action, null, item.text, style, colors, 2, composer, 1572870)
                    }
                    composer.endReplaceGroup()
                    // Worked example: 10 open and 3 ticked items give moreCount 2 and tickedCount
                    // 3, so the summary reads "2 more, 3 ticked". With 5 open items and none
                    // ticked, moreCount is -3, both tests fail and no summary is drawn. The same
                    // happens for an empty checklist.
                    val moreCount = unchecked.size - 8
                    val tickedCount = items.size - unchecked.size
                    if (moreCount <= 0 && tickedCount <= 0) {
                        composer.startReplaceGroup(-1866762436)
                    } else {
                        composer.startReplaceGroup(-1860614051)
                        // Either part may be null, and listOfNotNull drops it. So 0 more and 1
                        // ticked gives just "1 ticked" with no stray comma.
                        val more = if (moreCount > 0) "$moreCount more" else null
                        val ticked = if (tickedCount > 0) {
                            if (tickedCount == 1) "1 ticked" else "$tickedCount ticked"
                        } else {
                            null
                        }
                        val summary = listOfNotNull(more, ticked).joinToString(", ")
                        app.widget.action.TextCalls.text(summary, GlanceModifier.padding(start = 4.dp, top = 2.dp), TextStyle(secondaryColor, PackedTextUnit(app.widget.action.TextCalls.sp(12)).real), 0, composer, 0, 8)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    // A note that is not a checklist shows its body with outer whitespace trimmed.
                    // A blank body draws nothing but still opens and closes a group.
                    if (!body.isBlank()) {
                        composer.startReplaceGroup(-1860260434)
                        app.widget.action.TextCalls.text(body.trim(), null, TextStyle(primaryColor, PackedTextUnit(app.widget.action.TextCalls.sp(13)).real), 5, composer, 3072, 2)
                    } else {
                        composer.startReplaceGroup(-1866762436)
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            3 -> {
                // Case 3 draws the captured string in the secondary color followed by a 4 dp
                // vertical gap, and it does not read the changed flags.
                val text = captured as String
                val composer = p1 as Composer
                val textColor = AppColors.textSecondary
                app.widget.action.TextCalls.text(text, null, TextStyle(textColor, PackedTextUnit(app.widget.action.TextCalls.sp(14)).real), 0, composer, 0, 10)
                app.widget.action.DrawCalls.spacer(GlanceModifier.height(4.dp), composer, 0)
                return Unit
            }
            4 -> {
                // Case 4 measures the single child at the size held in layoutState. That size
                // packs the width in the high 32 bits and the height in the low 32 bits. Each half
                // is coerced into the incoming constraint range before it is passed on, and the
                // layout then takes exactly the child's measured size.
                val layoutState = captured as compose.foundation.LayoutSizeState
                val scope = p0 as PackedMeasureScope
                val measurable = p1 as PackedMeasurable
                val constraints = p2 as PackedConstraints
                val size = layoutState.size
                val value = constraints.value
                // Example: a stored width of 500 under constraints of 0 to 300 becomes 300, and a
                // stored height of 40 under 100 to 200 becomes 100.
                val placeable = measurable.measure(
                    PackedConstraints.copy(
                        value,
                        (size shr 32).toInt().coerceIn(PackedConstraints.minWidth(value), PackedConstraints.maxWidth(value)),
                        0,
                        (size and 0xffffffffL).toInt().coerceIn(PackedConstraints.minHeight(value), PackedConstraints.maxHeight(value)),
                        0,
                        10
                    )
                )
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementBlock(placeable, 2))
            }
            5 -> {
                // Case 5 applies a requested selection to the node. It returns true only when
                // onValueChange was called with the new selection.
                val node = captured as TextFieldSelectionNode
                var start = p0 as Int
                var end = p1 as Int
                val isOriginal = p2 as Boolean
                // Positions that are not original are first mapped through node.offsetMapping before they are
                // compared with the stored selection.
                if (!isOriginal) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!isOriginal) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                var changed = true
                if (node.editable) {
                    val selection = node.value.selection
                    // The stored selection packs start in the high 32 bits and end in the low 32
                    // bits. A request equal to it changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The bounds test uses min and max, so a reversed range such as (4, 1) is
                        // accepted. With a 5-character text, (2, 5) passes, while (2, 7) or (-1,
                        // 3) fails, hides the handles and returns false without calling
                        // onValueChange.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= node.value.text.string.length) {
                            // Only a non-empty range from mapped positions calls h(true); every
                            // other case calls s(false) and sets compose.text.HandleState.None.
                            if (!isOriginal && start != end) {
                                node.manager.h(true)
                            } else {
                                val manager = node.manager
                                manager.s(false)
                                manager.setHandleState(compose.text.HandleState.None)
                            }
                            // The text is kept as it is and only the selection range is replaced,
                            // with start and end in the order they were given.
                            val onValueChange = node.state.onValueChange
                            onValueChange.invoke(PackedTextFieldValue(node.value.text, compose.text.TextRanges.packed(start, end), null))
                        } else {
                            val manager = node.manager
                            manager.s(false)
                            manager.setHandleState(compose.text.HandleState.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                // Case 6 passes the cancellation cause unchanged to the captured handler.
                val onCancel = captured as ReminderFieldsLambda
                val cause = p0 as Throwable
                onCancel.invoke(cause)
                return Unit
            }
            7 -> {
                // Case 7 ignores all three arguments and acts only on the captured mutex.
                val mutex = captured as coroutines.OwnedMutex
                // The owner field on the mutex is cleared before unlock(null) is called on it.
                coroutines.OwnedMutex.ownerUpdater.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            8 -> {
                // Case 8 returns one permit to the captured semaphore and ignores all three
                // arguments.
                val semaphore = captured as Semaphore
                semaphore.release()
                return Unit
            }
            else -> {
                // Every caseId outside 0 to 8, negatives included, lands here. p0 and p2 are
                // ignored, and the pointer change's position is wrapped in a PackedOffset for the
                // callback.
                val onPosition = captured as (Any?) -> Any?
                val change = p1 as PointerChange
                onPosition.invoke(PackedOffset(change.position))
                return Unit
            }
        }
    }
}
