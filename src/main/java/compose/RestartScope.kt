@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // RecomposeScopeImpl is internal

package compose

import androidx.compose.runtime.ScopeUpdateScope

/**
 * A restart scope: the block set in block (a function of the composer and the changed flags) is what
 * the real scope re-runs on recomposition.
 */
class RestartScope(private val scope: ScopeUpdateScope) {
    @JvmField var block: Function2<Any?, Any?, Any?>? = null

    /** Releases the real scope (RecomposeScopeImpl.release) once its group is removed. */
    fun release() = (scope as androidx.compose.runtime.RecomposeScopeImpl).release()

    init {
        scope.updateScope { composer, changed -> block?.invoke(composer, changed) }
    }
}
