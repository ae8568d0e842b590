package g5

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** A Job (the real one): f cancels it, m waits for it to end. */
class f0_2(@JvmField val real: Job) {
    fun f(cause: CancellationException?) = real.cancel(cause)

    suspend fun m() = real.join()
}
