package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import e0.composable
import e0.s_2

/**
 * A composable lambda: the real ComposableLambda over a files' composable lambda (block takes an e0.s_2 and the
 * changed flags). Invoked with an e0.s_2 it runs the real one on that composer.
 */
class d_2(@JvmField val real: ComposableLambda) : V4.e_2 {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, crossed(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? = real.invoke((composer as s_2).composer, changed as Int)

    companion object {
        /** block as the real composable's compiled form; a lambda of two arguments (scope, index) gets them before the composer. */
        @Suppress("UNCHECKED_CAST")
        internal fun crossed(block: Any): Any = if (block is V4.g_2) {
            { a: Any?, b: Any?, c: Composer, changed: Int -> block.h(a, b, s_2(c), changed); Unit }
        } else {
            composable(block as Function2<Any?, Any?, Any?>) as Function2<Composer, Int, Unit>
        }
    }
}
