package app.ui.versionhistory

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.NoteVersion
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [loadVersions] for a note. */
class VersionRefreshTask(
    private val app: TackApp,
    private val noteId: String,
    private val failed: MutableState<Boolean>,
    private val versions: MutableState<List<NoteVersion>?>,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /** CapturePhotoTask's retry: its two states and a null continuation before the variant. */
    @Suppress("UNCHECKED_CAST")
    constructor(app: TackApp, noteId: String, failed: MutableState<Any?>, versions: MutableState<Any?>, completion: Nothing?, variant: Int) :
        this(app, noteId, failed as MutableState<Boolean>, versions as MutableState<List<NoteVersion>?>, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        // Every variant value runs the same loadVersions call with the same arguments.
        when (variant) {
            0 -> loadVersions(app, noteId, failed, versions)
            else -> loadVersions(app, noteId, failed, versions)
        }
    }
}
