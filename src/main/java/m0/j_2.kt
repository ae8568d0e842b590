@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // RememberManager is internal

package m0

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager

/** A composition's remember manager (the real one): f takes the nodes deactivating, e the observers forgotten. */
class j_2 internal constructor(internal val real: RememberManager) {
    @JvmField val f = Deactivating()

    fun e(entry: e0.y0_2) = real.forgetting(entry.a, -1, -1, -1)

    inner class Deactivating {
        fun b(node: ComposeNodeLifecycleCallback) = real.deactivating(node, -1, -1, -1)
    }
}
