package n5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher. */
object d_2 {
    /** Dispatchers.IO. */
    @JvmField
    val h: CoroutineDispatcher = Dispatchers.IO
}
