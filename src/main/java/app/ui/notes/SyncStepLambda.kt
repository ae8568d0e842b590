package app.ui.notes

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.ChecklistItem
import kotlinx.coroutines.CoroutineScope

// Publishes the new checklist items to the UI state.
fun syncStepLambda(
    items: List<ChecklistItem>,
    itemsState: MutableState<List<ChecklistItem>>
): suspend CoroutineScope.() -> Unit = {
    itemsState.value = items
}

/** A glance state's update block, under the name its resume state keeps it by (app.loader.ResumeWithD). */
abstract class SyncStepLambda : suspend (Any?) -> Any?
