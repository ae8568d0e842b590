// The job ScreenActions kind 11 launches after leaving a selection (that kind belongs to the list, and nothing builds it
// yet): compile-only.
package jobs

import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope

class NoteListJob(val app: TackApp, val ids: Any?, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("NoteListJob: not in the build")
}
