// A semaphore (kotlinx Semaphore): d = release.
package p5

import kotlinx.coroutines.sync.Semaphore

interface h_2 : Semaphore {
    fun d() = release()
}
