package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import compose.call

object e_2 {
    /** rememberComposableLambda over a files' composable lambda. */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): d_2 {
        lateinit var lambda: ComposableLambda
        composer.call { lambda = rememberComposableLambda(key, true, d_2.crossed(block)) }
        return d_2(lambda)
    }
}
