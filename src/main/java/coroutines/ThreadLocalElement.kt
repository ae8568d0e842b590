package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A thread-local value carried by a context (a library internal). */
class ThreadLocalElement(val value: Int, val local: ThreadLocal<Int>) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ThreadLocalElement>
}
