package work

import android.content.Context
import app.repository.AuthRepository
import app.repository.NoteRepository
import app.update.install.UpdateScheduler
import com.velvedor.app.TackApp
import data.NoteStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The app's background work: [pendingActions] are the notes with changes still to send. */
class WorkScheduler(app: TackApp, notes: NoteRepository, auth: AuthRepository, store: NoteStore) {
    val pendingActions: StateFlow<Set<String>> = notes.outbox.stateIn(app.appScope, SharingStarted.Lazily, emptySet())

    companion object {
        /** The periodic work. Its one job is the update check. */
        @JvmStatic
        fun enqueue(context: Context) = UpdateScheduler.enqueue(context)
    }
}
