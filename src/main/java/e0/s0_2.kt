@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // RecomposeScopeImpl is internal

package e0

import androidx.compose.runtime.ScopeUpdateScope

/**
 * A restart scope: the block set in d (a function of the files' composer and the changed flags) is what
 * the real scope re-runs on recomposition.
 */
class s0_2(private val scope: ScopeUpdateScope) {
    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    /** Releases the real scope (RecomposeScopeImpl.release) once its group is removed. */
    fun d() = (scope as androidx.compose.runtime.RecomposeScopeImpl).release()

    init {
        scope.updateScope { composer, changed -> d?.invoke(composer, changed) }
    }
}
