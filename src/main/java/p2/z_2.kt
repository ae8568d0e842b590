package p2

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** A session's timeouts (a library internal): g the deadline, a the time left; a scope it can cancel. */
abstract class z_2 : CoroutineScope {
    abstract val g: AtomicReference<Any?>

    abstract fun a(): Long
}
