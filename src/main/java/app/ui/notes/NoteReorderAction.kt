@file:OptIn(androidx.compose.runtime.InternalComposeApi::class) // Composer.compoundKeyHash

package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.velvedor.app.data.remote.ChecklistItem
import kotlin.math.abs

/**
 * A checklist item dragged (ChecklistItemDragHandler's drag): the row follows the finger ([offsetY], [offsetX]); once it
 * has passed half of the next shown row's height ([heights] by id) it moves before or after that row in the list, which
 * is handed on through the function [onChange] holds.
 */
class NoteReorderAction(
    val heights: SnapshotStateMap<String, Int>, val item: ChecklistItem, val offsetY: MutableFloatState, val offsetX: MutableFloatState, val shown: MutableState<*>,
    val onChange: MutableState<*>, val items: MutableState<*>,
) : (PointerInputChange, Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        offsetX.floatValue = offsetX.floatValue + amount.x
        setOffset(offsetY, offsetY.floatValue + amount.y)
        val rows = shown.value as List<ChecklistItem>
        val down = offsetY.floatValue > 0
        val other = rows.getOrNull(rows.indexOfFirst { it.id == item.id } + if (down) 1 else -1) ?: return
        val height = heights[other.id] ?: return
        if (abs(offsetY.floatValue) < height / 2f) return
        val all = items.value as List<ChecklistItem>
        val moved = all.find { it.id == item.id } ?: return
        val list = all.filter { it.id != item.id }.toMutableList()
        list.add(list.indexOfFirst { it.id == other.id } + if (down) 1 else 0, moved)
        (items as MutableState<Any?>).value = list
        (shown as MutableState<Any?>).value = rows.filter { it.id != item.id }.toMutableList().apply { add(indexOfFirst { it.id == other.id } + if (down) 1 else 0, moved) }
        setOffset(offsetY, offsetY.floatValue + if (down) -height else height)
        (onChange.value as (List<ChecklistItem>) -> Any?)(list)
    }
}
