package app.ui.notes

import androidx.compose.runtime.MutableState
import app.repository.UuidGenerator
import com.velvedor.app.data.remote.ChecklistItem
import java.time.ZonedDateTime

/**
 * kind selects the branch; kind 1 reuses items for the date, allItems for the untick state and
 * state as the recurrence state.
 */
class ChecklistAddAction : Function0<Unit> {

	@JvmField val kind: Int
	@JvmField val onUpdate: Function1<Any?, Any?>
	@JvmField val items: Any?
	@JvmField val flag: Boolean
	@JvmField val state: MutableState<Any?>
	@JvmField val allItems: Any?

	constructor(
		onUpdate: Function1<Any?, Any?>,
		date: ZonedDateTime,
		untickAvailable: Boolean,
		recurrence: MutableState<Any?>,
		untick: MutableState<Any?>
	) {
		kind = 1
		this.onUpdate = onUpdate
		items = date
		this.flag = untickAvailable
		this.state = recurrence
		allItems = untick
	}

	constructor(
		newItemsBottom: Boolean,
		items: List<ChecklistItem>,
		onUpdate: Function1<Any?, Any?>,
		allItems: List<ChecklistItem>,
		focus: MutableState<Any?>
	) {
		kind = 0
		this.flag = newItemsBottom
		this.items = items
		this.onUpdate = onUpdate
		this.allItems = allItems
		this.state = focus
	}

	override fun invoke() {
		when (kind) {
			0 -> {
				val items = items as List<ChecklistItem>
				val allItems = allItems as List<ChecklistItem>
				val newUuid: String = UuidGenerator.newUuid()
				val newItemsBottom = flag
				// The new item copies the indent of the last item in items, or 0 without one.
				val newItem = ChecklistItem(
					if (newItemsBottom) {
						items.lastOrNull()?.indent ?: 0
					} else 0, 6, newUuid, null
				)
				val lastItem = if (newItemsBottom) items.lastOrNull() else null
				// The new item goes right after the last item of [items], or at the top.
				val insertSize = if (lastItem != null) {
					// Inserts right after the last item's position in allItems; e.g. index 2
					// inserts at 3. If it is absent, -1 + 1 inserts at 0.
					allItems.indexOfFirst { it.id == lastItem.id } + 1
				} else 0
				val newItemList = allItems.toMutableList()
				newItemList.add(insertSize, newItem)
				onUpdate.invoke(newItemList)
				// state then holds the new item's id paired with false.
				state.value = FocusTarget(
					newItem.id,
					false
				)
			}
			else -> {
				val date = items as ZonedDateTime
				val untick = allItems as MutableState<Boolean>
				val draft = ReminderDialogs.createDraft(flag, state as MutableState<String?>, untick, date)
				onUpdate.invoke(draft)
			}
		}
	}
}
