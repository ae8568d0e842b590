package lambdas

import androidx.compose.runtime.Composer

/** A remembered composable lambda (m0.d_2), as a slot's content. */
class ComposableFunction(@JvmField val lambda: m0.d_2)

object ComposableLambdas {
    /** rememberComposableLambda(key) over a files' composable lambda. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer) = ComposableFunction(m0.e_2.e(key, block, composer))
}
