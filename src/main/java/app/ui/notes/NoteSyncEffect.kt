package app.ui.notes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvedor.app.data.remote.ChecklistItem
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Builds the effect that copies the current note into the saved display fields once syncing is
 * allowed, there are no validation errors, no job is active and [gateKey] is not locked.
 * When the note's content differs from the saved fields, the pending collections are cleared
 * and the scroll position is reset.
 */
fun NoteSyncEffect(
    validationErrors: Map<String, String>,
    gateKey: String,
    pendingUpdates: MutableCollection<*>,
    pendingRequests: MutableCollection<*>,
    noteState: MutableState<Note?>,
    canSync: MutableState<Boolean>,
    validationStatus: MutableState<Job?>,
    lockedKeys: State<Set<String>>,
    savedTitle: MutableState<String?>,
    savedBody: MutableState<String?>,
    savedTags: MutableState<List<ChecklistItem>>,
    savedPinned: MutableState<Boolean>,
    scrollState: MutableState<Pair<Int, Int>>,
    savedClientId: MutableState<String?>,
    savedServerId: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val note = noteState.value
    if (note != null) {
        val serverId = note.background
        val clientId = note.color
        val pinned = note.isChecklist
        val tags = note.items
        val body = note.body
        val title = note.title
        // Copying happens only when syncing is allowed, there are no validation errors, no job is
        // active and gateKey is not locked.
        if (canSync.value && validationErrors.isEmpty()) {
            val job = validationStatus.value
            if ((job == null || !job.isActive) && !lockedKeys.value.contains(gateKey)) {
                // The ids are left out of this comparison, so an id-only change updates the saved
                // ids without clearing pending work or resetting scroll.
                if (title != savedTitle.value || body != savedBody.value ||
                    tags != savedTags.value || pinned != savedPinned.value
                ) {
                    pendingUpdates.clear()
                    pendingRequests.clear()
                    scrollState.value = Pair(0, 0)
                }
                // Each state is written only when its value differs, so equal values cause no
                // state write.
                if (title != savedTitle.value) savedTitle.value = title
                if (body != savedBody.value) savedBody.value = body
                if (tags != savedTags.value) savedTags.value = tags
                if (pinned != savedPinned.value) savedPinned.value = pinned
                if (clientId != savedClientId.value) savedClientId.value = clientId
                if (serverId != savedServerId.value) savedServerId.value = serverId
            }
        }
    }
}
