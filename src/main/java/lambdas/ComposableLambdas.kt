package lambdas

import androidx.compose.runtime.Composer

/** A remembered composable lambda (compose.ComposableContent), as a slot's content. */
class ComposableFunction(@JvmField val lambda: compose.ComposableContent)

object ComposableLambdas {
    /** rememberComposableLambda(key) over a files' composable lambda. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer) = ComposableFunction(compose.ContentLambdas.remember(key, block, composer))
}
