/*
 * Packs three two-argument lambda bodies into one function object. caseId picks the body, first
 * through fourth hold its captured values, and state is a shared MutableState that each case reads
 * differently: as a date, as a user, or by handing it on. Cases 0 and 2 are composable content
 * that each build a text button whose click lambda is cached in the composer. Case 1 handles a
 * label being checked or unchecked: it updates the limit state and launches a background toggle
 * task.
 */
package app.ui.notes

import compose.material.MaterialButtons
import compose.material.TimePickerStateHolder
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import com.velvedor.app.data.remote.User
import labels.LabelChip
import ui.theme.AppColors
import work.ToggleLabelTask
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList
import kotlinx.coroutines.launch

// One class for several two-argument lambdas; caseId picks the body.
class TwoArgumentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: MutableState<Any?>,
    val fourth: Any?,
    val caseId: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 draws a time picker's confirm button. The date in state is combined with
                // the picker's hour and minute in zone, so hour 14 and minute 30 give that date at
                // 14:30. state.value must hold a LocalDate, or the cast throws.
                val timeState = first as TimePickerStateHolder
                val zone = second as ZoneId
                val onConfirm = third as (Any?) -> Any?
                val colors = fourth as AppColors
                val composer = p0 as Composer
                val changed = p1 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val dateTime = ZonedDateTime.of(
                        LocalDateTime.of(state.value as LocalDate, LocalTime.of(timeState.hour(), timeState.minute())),
                        zone
                    )
                    // The click lambda is rebuilt only when onConfirm or dateTime changed, or when
                    // nothing is stored yet (Composer.Empty).
                    val invalid = composer.changed(onConfirm) or composer.changedInstance(dateTime)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ClickLambda(3, onConfirm, dateTime)
                        composer.updateRememberedValue(onClick)
                    }
                    // Confirming is only possible for a moment in the future.
                    MaterialButtons.textButton(
                        onClick as () -> Any?, null, dateTime.isAfter(ZonedDateTime.now(zone)), null, null, null,
                        compose.ContentLambdas.remember(872722301, ContentLambda(dateTime, zone, colors, 0), composer),
                        composer, 805306368, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Case 1 receives the toggled label ref in p0 and its new checked value in p1.
                val selectedLabels = first as ArrayList<*>
                val app = second as TackApp
                val labels = third as State<*>
                val limitLabel = fourth as MutableState<Any?>
                val ref = p0 as LabelRef
                val checked = p1 as Boolean
                val id = ref.id
                var existing: LabelChip? = null
                // Finds the chip with the same id in the current labels list. An id that is not in
                // the list gets a fresh, unselected chip carrying the ref's name.
                for (candidate in labels.value as List<*>) {
                    if ((candidate as LabelChip).id == id) {
                        existing = candidate
                        break
                    }
                }
                val chip = existing ?: LabelChip(id, ref.name, false)
                var label: LabelChip? = chip
                val user = state.value as User?
                val keepChip = checked && user?.plan == "pro" && selectedLabels.size >= 3 && !chip.selected
                if (!keepChip) {
                    label = limitLabel.value as LabelChip?
                    if (label?.id == id) {
                        label = null
                    }
                }
                limitLabel.value = label
                // The toggle task is launched on the app scope in every case, after limitLabel has
                // been written. launch returns at once, so the toggle runs in the background.
                app.scope.launch(block = ToggleLabelTask(selectedLabels, app, ref, checked, null))
                return Unit
            }
            else -> {
                // The last case builds a label button. Its click lambda is cached as in case 0 but
                // rebuilt only when scope, app or label changes, and state is passed on into it.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val app = second as TackApp
                val label = third as LabelChip
                val colors = fourth as AppColors
                val composer = p0 as Composer
                val changed = p1 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(app) or composer.changed(label)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = LabelClickLambda(scope, app, label, state)
                        composer.updateRememberedValue(onClick)
                    }
                    MaterialButtons.textButton(
                        onClick as () -> Any?, null, false, null, null, null,
                        compose.ContentLambdas.remember(1140019197, ButtonLambda(colors, 23), composer),
                        composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
