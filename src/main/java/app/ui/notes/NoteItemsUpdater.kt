package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Passes a new list of items on to [setItems] together with the screen's state. */
class NoteItemsUpdater(
    private val items: ArrayDeque<Any>,
    private val previousItems: ArrayDeque<Any>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val countdownJob: MutableState<Job?>,
    private val debounceJob: MutableState<Job?>,
    private val itemsEnabled: MutableState<Boolean>,
    private val pinnedNotesEnabled: MutableState<Boolean>,
    private val unpinnedNotesEnabled: MutableState<Boolean>,
    private val lastLoadCalledDate: MutableState<Boolean>,
    private val loadingEnabled: Map<String, Boolean>,
    private val app: TackApp,
    private val isRefreshing: MutableState<Boolean>,
    private val loadCalled: String,
    private val pinnedNotes: MutableState<List<Any>>,
    private val unpinnedNotes: MutableState<List<Any>>,
) : (List<Any>) -> Unit {
    /**
     * Every call passes the same captured deques and states, and only result differs. Changes that
     * setItems makes through these references are seen by later calls.
     */
    override fun invoke(result: List<Any>) {
        setItems(
            items, previousItems, scope, isLoading, countdownJob, debounceJob,
            itemsEnabled, pinnedNotesEnabled, unpinnedNotesEnabled, lastLoadCalledDate,
            loadingEnabled, app, isRefreshing, loadCalled, pinnedNotes, unpinnedNotes, result
        )
    }
}
