// A mutex (kotlinx MutexImpl) with its owner field and that field's updater.
package coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

abstract class OwnedMutex : Mutex {
    @Volatile @JvmField var owner: Any? = null

    companion object {
        @JvmField val ownerUpdater: AtomicReferenceFieldUpdater<OwnedMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex::class.java, Any::class.java, "owner")
    }
}
