/*
 * Wraps a coroutine scope, several MutableState holders, the app and a note id as a one-argument
 * callback, so code that only supplies a list can still reach setItems with the full screen state.
 */
package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Passes a new list of undo on to [setItems] together with the screen's state. */
class NoteItemsUpdater(
    private val undo: ArrayDeque<Any>,
    private val redo: ArrayDeque<Any>,
    private val scope: CoroutineScope,
    private val draft: MutableState<Boolean>,
    private val counts: MutableState<Job?>,
    private val title: MutableState<Job?>,
    private val body: MutableState<Boolean>,
    private val items: MutableState<Boolean>,
    private val isList: MutableState<Boolean>,
    private val last: MutableState<Boolean>,
    private val edits: Map<String, Boolean>,
    private val app: TackApp,
    private val job: MutableState<Boolean>,
    private val noteId: String,
    private val created: MutableState<List<Any>>,
    private val color: MutableState<List<Any>>,
) : (List<Any>) -> Unit {
    /**
     * The same holder objects are passed on every call, so setItems works with whatever values
     * they hold at that moment, not the values present at construction.
     */
    override fun invoke(result: List<Any>) {
        // The sixteen captured values go first, in constructor order, and the incoming list goes
        // last; several holders share a type, so reordering them here would still compile but
        // would pass the wrong state.
        setItems(
            undo, redo, scope, draft, counts, title,
            body, items, isList, last,
            edits, app, job, noteId, created, color, result
        )
    }
}
