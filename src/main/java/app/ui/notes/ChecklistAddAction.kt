package app.ui.notes

import androidx.compose.runtime.MutableState
import app.repository.UuidGenerator
import com.velvedor.app.data.remote.ChecklistItem
import java.time.ZonedDateTime

/**
 * kind selects the branch; kind 1 reuses items for the date, allItems for the date state and
 * selected as the recurrence state.
 */
class ChecklistAddAction : Function0<Unit> {

	@JvmField val kind: Int
	@JvmField val onUpdate: Function1<Any?, Any?>
	@JvmField val items: Any?
	@JvmField val hasItem: Boolean
	@JvmField val selected: MutableState<Any?>
	@JvmField val allItems: Any?

	constructor(
		onUpdate: Function1<Any?, Any?>,
		date: ZonedDateTime,
		hasItem: Boolean,
		selected: MutableState<Any?>,
		dateState: MutableState<Any?>
	) {
		kind = 1
		this.onUpdate = onUpdate
		items = date
		this.hasItem = hasItem
		this.selected = selected
		allItems = dateState
	}

	constructor(
		hasItem: Boolean,
		items: List<ChecklistItem>,
		onUpdate: Function1<Any?, Any?>,
		allItems: List<ChecklistItem>,
		selected: MutableState<Any?>
	) {
		kind = 0
		this.hasItem = hasItem
		this.items = items
		this.onUpdate = onUpdate
		this.allItems = allItems
		this.selected = selected
	}

	override fun invoke() {
		when (kind) {
			0 -> {
				val items = items as List<ChecklistItem>
				val allItems = allItems as List<ChecklistItem>
				val newUuid: String = UuidGenerator.newUuid()
				val hasItem = hasItem
				// The new item copies the indent of the last item in items, or 0 without one.
				val newItem = ChecklistItem(
					if (hasItem) {
						items.lastOrNull()?.indent ?: 0
					} else 0, 6, newUuid, null
				)
				val lastItem = if (hasItem) items.lastOrNull() else null
				// The new item goes right after the last item of [items], or at the top.
				val insertSize = if (lastItem != null) {
					// Inserts right after the last item's position in allItems; e.g. index 2
					// inserts at 3. If it is absent, -1 + 1 inserts at 0.
					allItems.indexOfFirst { it.id == lastItem.id } + 1
				} else 0
				val newItemList = allItems.toMutableList()
				newItemList.add(insertSize, newItem)
				onUpdate.invoke(newItemList)
				// selected then holds the new item's id paired with false.
				selected.value = ReadOnlyState(
					newItem.id,
					false
				)
			}
			else -> {
				val date = items as ZonedDateTime
				val dateState = allItems as MutableState<Boolean>
				val draft = ReminderDialogs.createDraft(hasItem, selected as MutableState<String?>, dateState, date)
				onUpdate.invoke(draft)
			}
		}
	}
}
