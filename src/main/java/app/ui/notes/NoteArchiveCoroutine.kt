/*
 * Writes a note's archive flag together with a cleared pin flag, then runs a sync.
 * NoteArchiveCoroutine wraps that step as a coroutine body and ignores the scope it receives. A
 * separate helper animates a scale to 1.0 or 0.8.
 */
package app.ui.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.velvedor.app.TackApp
import kotlinx.serialization.json.JsonPrimitive

/** Archive/unarchive; always clears `is_pinned`. */
private suspend fun TackApp.archiveNote(id: String, archived: Boolean) {
    // Both fields go in one map to a single updateFields call.
    noteRepository.updateFields(
        id,
        mapOf(
            "is_archived" to JsonPrimitive(archived),
            "is_pinned" to JsonPrimitive(false),
        ),
    )
    // The sync runs only after the update call returns.
    noteRepository.runSync()
}

/** Animates to full scale when [expanded], otherwise to 0.8. */
private suspend fun Animatable<Float, AnimationVector1D>.animateScale(
    expanded: Boolean,
    spec: AnimationSpec<Float>,
) {
    animateTo(if (expanded) 1.0f else 0.8f, spec)
}

/** [archiveNote] as a coroutine body. */
class NoteArchiveCoroutine(val app: TackApp, val id: String, val archived: Boolean, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = app.archiveNote(id, archived)
}
