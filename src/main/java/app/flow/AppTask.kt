/*
 * Runs one of three suspending jobs when invoked, picked by kind: kind 0 calls target as a suspend
 * block, kind 1 returns a user id cached on a TackApp or fetches it from the remote config, and
 * any other kind clears the label, note and outbox tables of a NoteRepository's database. Each
 * branch casts target without a check, so a target that does not match kind throws
 * ClassCastException.
 */
package app.flow

import com.velvedor.app.TackApp
import com.velvedor.app.data.local.TackDatabase
import com.velvedor.app.data.remote.AppConfig
import app.repository.NoteRepository

/**
 * A suspending task; [kind] selects what is run against [target].
 */
class AppTask {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> (target as suspend () -> Any?).invoke()
            1 -> {
                val tackApp = target as TackApp
                val cachedUserId = tackApp.cachedUserId
                if (cachedUserId != null) {
                    return cachedUserId
                }
                // On failure null is stored, so the next call tries again
                val userId = runCatching {
                    val config: AppConfig = tackApp.api.getConfig()
                    // The realtime key from the fetched config is what gets cached and returned as
                    // the user id.
                    config.realtime.key
                }.getOrNull()
                tackApp.cachedUserId = userId
                userId
            }
            else -> {
                val tackDatabase: TackDatabase = (target as NoteRepository).database
                tackDatabase.getLabelDao().deleteAll()
                tackDatabase.getNoteDao().deleteAll()
                tackDatabase.getOutboxDao().deleteAll()
                // Returns Unit so that every branch yields an Any? result.
                Unit
            }
        }
    }
}
