package e0

import androidx.compose.runtime.ScopeUpdateScope

/**
 * A restart scope: the block set in d (a function of the files' composer and the changed flags) is what
 * the real scope re-runs on recomposition.
 */
class s0_2(scope: ScopeUpdateScope) {
    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    init {
        scope.updateScope { composer, changed -> d?.invoke(s_2(composer), changed) }
    }
}
