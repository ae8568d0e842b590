/*
 * Runs when a horizontal swipe on a checklist row ends. It looks the row up again by id in the
 * shown list and passes it to changeIndent when the horizontal offset went past the threshold in
 * an allowed direction. It then clears the dragged id and sets both offsets back to zero.
 */
package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.ChecklistItem

class ChecklistSwipeAction(
    val threshold: Float,
    val shownState: MutableState<List<ChecklistItem>>,
    val item: ChecklistItem,
    val offsetX: MutableFloatState,
    val itemsState: MutableState<Any?>,
    val onChangeState: MutableState<Any?>,
    val draggedState: MutableState<Any?>,
    val offsetY: MutableFloatState,
) : () -> Unit {

    override fun invoke() {
        val currentItem = shownState.value.find { it.id == item.id }
        val offset = offsetX

        if (currentItem != null) {
            val itemId = currentItem.id
            // Only indent levels 0 and 1 are produced. A right swipe past the threshold moves an
            // unindented row to 1, and a left swipe past the negative threshold moves any indented
            // row to 0.
            val canIndent = currentItem.indent == 0
            val canOutdent = currentItem.indent > 0

            if (offset.floatValue > threshold && canIndent) {
                changeIndent(itemsState, onChangeState, itemId, 1)
            }
            if (offset.floatValue < -threshold && canOutdent) {
                changeIndent(itemsState, onChangeState, itemId, 0)
            }
        }

        draggedState.value = null
        setOffset(offsetY, 0f)
        offset.floatValue = 0f
    }
}
