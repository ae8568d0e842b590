package widget

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/** A session's timeouts (a library internal): the deadline, the time left; a scope it can cancel. */
abstract class SessionTimeouts : CoroutineScope {
    abstract val deadline: AtomicReference<Any?>

    abstract fun timeLeft(): Long
}
