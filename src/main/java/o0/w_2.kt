package o0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** A snapshot state observer (the real one): c observes the reads of a block for a scope. */
class w_2(@JvmField val real: SnapshotStateObserver) {
    fun c(scope: Any, onChanged: (Any) -> Unit, block: () -> Unit) = real.observeReads(scope, onChanged, block)

    /** h the handle of its apply observer once started (HandlerAction 5); a clears what it observed. */
    @JvmField var h: androidx.compose.runtime.snapshots.ObserverHandle? = null

    fun a() = real.clear()
}
