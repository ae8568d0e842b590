// A mutex (kotlinx MutexImpl): m updates its owner field; b = unlock(owner).
package p5

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

abstract class c_2 : Mutex {
    @Volatile @JvmField var owner: Any? = null

    fun b(owner: Any?) = unlock(owner)

    suspend fun f() = lock(null)

    companion object {
        @JvmField val m: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}
