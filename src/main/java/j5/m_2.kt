package j5

import kotlinx.coroutines.CoroutineScope

/** A flow's collect step inside a scope (a library internal): b collects into the collector. */
fun interface m_2 {
    suspend fun b(scope: CoroutineScope, collector: j_2): Any?
}
