@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // RememberManager is internal

package compose

import androidx.compose.runtime.ComposeNodeLifecycleCallback

/** A composition's remember manager (the real one): deactivating takes the nodes deactivating, forgetting the observers forgotten. */
class RememberManager internal constructor(internal val real: androidx.compose.runtime.RememberManager) {
    @JvmField val deactivating = Deactivating()

    fun forgetting(entry: compose.RememberObserverHolder) = real.forgetting(entry.observer, -1, -1, -1)

    inner class Deactivating {
        fun add(node: ComposeNodeLifecycleCallback) = real.deactivating(node, -1, -1, -1)
    }
}
