package a0

import kotlinx.coroutines.CoroutineScope

/** The drawer's own moves as a launched body: kind 6 opens it (the menu button), the other kinds close it. */
class p2_2(val state: h1_2, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 6) state.real.open() else state.real.close()
}
