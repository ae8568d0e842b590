package app.labels

import androidx.compose.runtime.MutableState
import notesdb.Label
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.CoroutineScope

/**
 * Any failure from getConfig replaces the labels with an empty list; a cancelled load is passed on
 * and writes nothing.
 */
internal suspend fun loadLabels(
    app: TackApp,
    labels: MutableState<List<Label>>,
) {
    val fetched = runCatching {
        app.api.getConfig().labelSettings.labels
    }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrDefault(emptyList())
    labels.value = fetched
}

internal suspend fun doLookup(
    query: MutableState<String>,
    app: TackApp,
    onSelect: (LabelRef, Boolean) -> Unit,
    selected: MutableState<Set<String>>,
) {
    // If no label comes back, nothing changes and the query stays.
    val found = app.getRepository().createLabel(query.value) ?: return
    selected.value = selected.value + found.id
    onSelect(LabelRef(found.id, found.name), true)
    // Clearing the query hides the create row again.
    query.value = ""
}

/** doLookup in the form CapturePhotoTask launches it: query, onSelect and the selected ids. */
@Suppress("UNCHECKED_CAST")
internal fun LabelLookupJob(app: TackApp, query: MutableState<Any?>, onSelect: (Any?, Any?) -> Any?, selected: MutableState<Any?>, completion: Any?):
    suspend CoroutineScope.() -> Unit = { doLookup(query as MutableState<String>, app, { label, on -> onSelect(label, on) }, selected as MutableState<Set<String>>) }
