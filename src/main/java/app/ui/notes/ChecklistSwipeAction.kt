package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.ChecklistItem

/**
 * Runs when a swipe ends. A swipe past +threshold indents the item; a swipe past -threshold
 * outdents it.
 */
class ChecklistSwipeAction(
    val threshold: Float,
    val itemsState: MutableState<List<ChecklistItem>>,
    val item: ChecklistItem,
    val offsetState: MutableFloatState,
    val revealedState: MutableState<Any?>,
    val swipeDirectionState: MutableState<Any?>,
    val selectedItemState: MutableState<Any?>,
    val offsetAnimatable: MutableFloatState,
) : () -> Unit {

    override fun invoke() {
        // Looks up the item by id in the latest list, because the captured item may be out of
        // date.
        val currentItem = itemsState.value.find { it.id == item.id }
        val offset = offsetState

        if (currentItem != null) {
            val itemId = currentItem.id
            // Indent goes only from 0 to 1. Outdent applies at any indent above 0 and resets it to
            // 0.
            val canIndent = currentItem.indent == 0
            val canOutdent = currentItem.indent > 0

            if (offset.floatValue > threshold && canIndent) {
                changeIndent(revealedState, swipeDirectionState, itemId, 1)
            }
            if (offset.floatValue < -threshold && canOutdent) {
                changeIndent(revealedState, swipeDirectionState, itemId, 0)
            }
        }

        // The selection and offsets are reset even when the item is no longer in the list.
        selectedItemState.value = null
        setOffset(offsetAnimatable, 0f)
        offset.floatValue = 0f
    }
}
