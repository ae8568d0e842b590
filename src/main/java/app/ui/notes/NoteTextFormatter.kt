/*
 * Takes a piece of raw text and merges it into the current note. When isChecklist(isListState)
 * holds, the text is split into separate entries, cleaned and capitalised, and inserted into the
 * item list, which is then handed on through replaceItems. Otherwise a history snapshot is pushed
 * first, the text is appended to the body with spacing and capitalisation chosen from the body's
 * end, and the body is queued for saving under "body". The three private helpers only forward the
 * shared state holders, in fixed argument orders, to the matching editor calls.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.User
import app.repository.UuidGenerator
import java.util.Locale
import kotlinx.serialization.json.JsonPrimitive

class NoteTextFormatter(
    val app: TackApp,
    val isListState: MutableState<Boolean>,
    val accountState: MutableState<User?>,
    val undo: ArrayDeque<*>,
    val redo: ArrayDeque<*>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val itemsState: MutableState<List<ChecklistItem>>,
    val draftState: MutableState<String>,
    val countsState: MutableState<String?>,
    val titleState: MutableState<Int>,
    val bodyState: MutableState<String>,
    val lastState: MutableState<Boolean?>,
    val edits: Map<String, Any?>,
    val jobState: MutableState<String>,
    val noteId: String,
    val createdState: MutableState<Map<String, String?>?>,
    val colorState: MutableState<Map<String, String?>?>
) : (String) -> Unit {

    override fun invoke(rawInput: String) {
        if (isChecklist(isListState)) {
            val account = accountState.value
            // True only when settings exist and checkedBottom is exactly false. A null account or
            // null settings gives false.
            val moveCheckedToBottom = account?.settings?.checkedBottom == false
            val list = itemsState.value
            // Turns a trailing "and" into a comma so the last entry splits off too
            val andRegex = Regex(",?\\s+and\\s+(?=[^,]*$)", RegexOption.IGNORE_CASE)
            // The rewrite runs only when a comma is present, so "milk and eggs" stays one entry,
            // while "milk, bread and eggs" becomes "milk, bread, eggs".
            val processed = if (rawInput.contains(',')) andRegex.replace(rawInput, ", ") else rawInput
            // A period, "!" or "?" splits only before whitespace or at the end, so "3.5 kg" stays
            // whole. "Milk. Eggs!" yields "Milk", " Eggs" and "".
            val splitRegex = Regex("[,;\\n]|[.!?](?:\\s|$)")
            val buffer = mutableListOf<String>()
            var start = 0
            val matches = splitRegex.findAll(processed)
            if (!matches.any()) {
                buffer.add(processed)
            } else {
                // Each match ends the segment before it, and start then jumps past the delimiter,
                // so delimiters never appear in segments.
                for (match in matches) {
                    val substring = processed.substring(start, match.range.first)
                    buffer.add(substring)
                    start = match.range.last + 1
                }
                // Keeps the tail after the last match, which is empty when the input ends on a
                // delimiter.
                buffer.add(processed.substring(start))
            }
            val rawSegments: List<String> = buffer
            val processedSegments = mutableListOf<String>()
            for (element in rawSegments) {
                // Strips punctuation that the split left behind. For "done..." the split consumes
                // the last period and this removes "..".
                val trimmedRegex = Regex("[.!?]+$")
                val sanitized = element.trim().replace(trimmedRegex, "")
                processedSegments.add(sanitized)
            }
            val processedSegments2: List<String> = processedSegments
            val nonBlankSegments = mutableListOf<String>()
            for (element in processedSegments2) {
                // Whitespace-only segments were trimmed to "" above, so they are dropped here too.
                if (element.isNotEmpty()) {
                    nonBlankSegments.add(element)
                }
            }
            val nonBlankSegments2: List<String> = nonBlankSegments
            val capitalizedSegments = mutableListOf<String>()
            for (element in nonBlankSegments2) {
                capitalizedSegments.add(if (element.isNotEmpty()) {
                    val firstChar = element.substring(0, 1)
                    // Uppercases the first character with Locale.ROOT and leaves the rest
                    // unchanged, so "bread" becomes "Bread".
                    val upper = firstChar.uppercase(Locale.ROOT)
                    upper + element.substring(1)
                } else {
                    element
                })
            }
            var remainingItems = capitalizedSegments.toMutableList()
            var items: List<ChecklistItem> = list
            // With no entries left, items stays the original list, yet replaceItems still runs at
            // the end.
            if (remainingItems.isNotEmpty()) {
                val mutableItems = list.toMutableList()
                val uncheckedItems = mutableItems.filter { !it.checked }
                val anchorItem = if (moveCheckedToBottom) uncheckedItems.firstOrNull() else uncheckedItems.lastOrNull()
                // New entries go to the top, or right after the last unchecked item
                var insertionIndex = if (moveCheckedToBottom) {
                    0
                } else {
                    // indexOfLast gives -1 when every item is checked, which yields index 0. For
                    // unchecked, checked, unchecked, checked the result is 3.
                    mutableItems.indexOfLast { !it.checked } + 1
                }
                // A blank item at the insertion point is filled with the first entry
                if (anchorItem != null && anchorItem.text.isBlank()) {
                    val anchorIndex = mutableItems.indexOf(anchorItem)
                    // removeAt(0) consumes the first entry, so the loop inserts only the rest,
                    // directly after the filled item.
                    mutableItems[anchorIndex] = anchorItem.copy(text = remainingItems.removeAt(0))
                    insertionIndex = anchorIndex + 1
                }
                for (segment in remainingItems) {
                    // Each entry gets a fresh UUID, and incrementing the index keeps the entries
                    // in their spoken order.
                    val checklistItem = ChecklistItem(UuidGenerator.newUuid(), segment)
                    mutableItems.add(insertionIndex, checklistItem)
                    insertionIndex++
                }
                items = mutableItems
            }
            replaceItems(items)
        } else {
            // Runs before the body changes, and also when the trimmed input is empty.
            pushHistory()
            var currentBody = bodyState.value
            val trimmedInput = rawInput.trim()
            if (trimmedInput.isNotEmpty()) {
                // A blank body, or one ending in sentence punctuation or a newline plus optional
                // spaces, triggers capitalisation. "Hi." plus "there" gives "Hi. There".
                val shouldCapitalize = currentBody.isBlank() || Regex("[.!?]\\s*$|\\n\\s*$").containsMatchIn(currentBody)
                // No space is added after existing whitespace, so "Hi " plus "there" gives "Hi
                // there".
                val separator = if (currentBody.isNotEmpty() && !currentBody.last().isWhitespace()) " " else ""
                val append = if (shouldCapitalize) {
                    val capInput = trimmedInput
                    val capitalizedFirstChar = capInput.substring(0, 1).uppercase(Locale.ROOT)
                    capitalizedFirstChar + capInput.substring(1)
                } else {
                    trimmedInput
                }
                currentBody = currentBody + separator + append
            }
            // Writes and queues the body even when the input was empty and nothing changed.
            bodyState.value = currentBody
            val updatedBody = bodyState.value
            queueSave("body", updatedBody)
        }
    }

    private fun replaceItems(newItems: List<ChecklistItem>) {
        editor.replaceItems(
            undo,
            redo,
            scope,
            draftState,
            countsState,
            titleState,
            bodyState,
            itemsState,
            isListState,
            lastState,
            edits,
            app,
            jobState,
            noteId,
            createdState,
            colorState,
            newItems
        )
    }

    private fun pushHistory() {
        editor.pushHistory(
            undo,
            redo,
            scope,
            draftState,
            countsState,
            titleState,
            bodyState,
            itemsState,
            isListState,
            lastState
        )
    }

    private fun queueSave(field: String, text: String) {
        // Wraps the text in a JsonPrimitive and always passes false as the last argument.
        editor.queueSave(
            edits,
            app,
            jobState,
            noteId,
            createdState,
            titleState,
            bodyState,
            itemsState,
            isListState,
            colorState,
            field,
            JsonPrimitive(text),
            false
        )
    }
}
