package app.ui.versionhistory

import com.velvedor.app.TackApp
import e0.a0_2
import g5.z_2

/** Coroutine body that runs [refreshVersions] for a note. */
class VersionRefreshTask(
    private val app: TackApp,
    private val noteId: String,
    private val titleState: a0_2<String>,
    private val bodyState: a0_2<String>,
    private val variant: Int,
) : suspend (z_2) -> Unit {

    override suspend fun invoke(scope: z_2) {
        // Every variant value runs the same refreshVersions call with the same arguments.
        when (variant) {
            0 -> refreshVersions(app, noteId, titleState, bodyState)
            else -> refreshVersions(app, noteId, titleState, bodyState)
        }
    }
}
