package app.ui.notes

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.CoroutineScope

/** Changes a label of a note in the repository and then syncs with the remote. */
class LabelSuspendEffect(
    private val app: TackApp,
    private val noteId: String,
    private val label: LabelRef,
    private val selected: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /** The form with the continuation slot the callers pass (null). */
    constructor(app: TackApp, noteId: String, label: LabelRef, selected: Boolean, continuation: Any?) : this(app, noteId, label, selected)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val noteRepository = app.noteRepository()
        // If removeLabel throws, the remote sync never runs.
        noteRepository.removeLabel(noteId, label, selected)
        // This is fetched again through noteRepository(). syncRemote starts only after removeLabel
        // has returned.
        val syncRepository = app.noteRepository()
        syncRepository.syncRemote()
    }
}
