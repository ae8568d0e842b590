package work

import android.content.Context
import app.repository.AuthRepository
import app.repository.NoteRepository
import com.velvedor.app.TackApp
import data.NoteStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The app's background work: [pendingActions] are the notes with changes still to send. */
class WorkScheduler(app: TackApp, notes: NoteRepository, auth: AuthRepository, store: NoteStore) {
    val pendingActions: StateFlow<Set<String>> = notes.outbox.stateIn(app.appScope, SharingStarted.Lazily, emptySet())

    companion object {
        /**
         * The periodic work. Its one job, the update check, is app.update.install.UpdateScheduler.enqueue,
         * out of the build until the self-update classes compile: this hands on to it then.
         */
        @JvmStatic
        fun enqueue(context: Context) {
        }
    }
}
