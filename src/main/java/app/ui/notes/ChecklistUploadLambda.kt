package app.ui.notes

import androidx.compose.runtime.MutableState
import app.labels.getRepository
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ChecklistItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// Updates the UI state on the main thread, uploads the items under "items" and refreshes the repository.
fun checklistUploadLambda(
    app: TackApp,
    endpoint: String,
    items: List<ChecklistItem>,
    itemsState: MutableState<List<ChecklistItem>>
): suspend () -> Unit = {
    withContext(Dispatchers.Main, syncStepLambda(items, itemsState))
    app.getRepository().updateFields(
        endpoint,
        mapOf("items" to Json.encodeToJsonElement(ListSerializer(ChecklistItem.serializer()), items))
    )
    app.getRepository().refresh()
}

/** The "Ticked items deleted" snackbar's Undo, as CheckedItemsDeleteAction builds it: [checklistUploadLambda]. */
class ChecklistUploadLambda(
    val app: TackApp, val endpoint: String, val items: List<ChecklistItem>, val itemsState: MutableState<List<ChecklistItem>>, continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = checklistUploadLambda(app, endpoint, items, itemsState)()
}
