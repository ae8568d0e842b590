package app.ui.notes

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A note task that StateLambda 0 launches; the first commit holds only its construction. */
class NoteTaskSuspend(val app: TackApp, val text: String, val note: Note, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("NoteTaskSuspend $kind: its body isn't in the first commit")
}
