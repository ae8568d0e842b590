package compose.material

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/** The drawer's own moves as a launched body: kind 6 opens it (the menu button), the other kinds close it. */
class DrawerMove(val state: DrawerState, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 6) state.open() else state.close()
}
