package Z2

import androidx.compose.runtime.snapshots.ObserverHandle

/** A snapshot observer's handle (the real ObserverHandle): b disposes it. */
class p_2(@JvmField val real: ObserverHandle) {
    fun b() = real.dispose()
}
