/*
 * Wraps a lambda in a ComposableContent that the runtime remembers by key across recompositions.
 */
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ContentLambdas {
    /** rememberComposableLambda over a files' composable lambda. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableContent {
        lateinit var lambda: ComposableLambda
        // rememberComposableLambda is composable, so it runs through Composer.call on the given
        // composer. The lateinit carries its result out of that block, which runs before the
        // return.
        composer.call { lambda = rememberComposableLambda(key, true, ComposableContent.crossed(block)) }
        return ComposableContent(lambda)
    }
}
