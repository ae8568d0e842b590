package snapshots

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** A snapshot state observer (the real one): observeReads observes the reads of a block for a scope. */
class StateObserver(@JvmField val real: SnapshotStateObserver) {
    fun observeReads(scope: Any, onChanged: (Any) -> Unit, block: () -> Unit) = real.observeReads(scope, onChanged, block)

    /** applyHandle, the handle of its apply observer once started (HandlerAction 5); clear clears what it observed. */
    @JvmField var applyHandle: androidx.compose.runtime.snapshots.ObserverHandle? = null

    fun clear() = real.clear()
}
