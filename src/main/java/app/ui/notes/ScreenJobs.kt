// The jobs ScreenActions' kinds 2, 4 and 11 launch; those kinds belong to other screens, and nothing builds them yet:
// compile-only.
package app.ui.notes

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.CoroutineScope

class AppStringJob(val app: TackApp, val text: String, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("AppStringJob: not in the build")
}

class CollaboratorJob(val app: TackApp, val note: Note, val collaborator: Collaborator, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("CollaboratorJob: not in the build")
}
