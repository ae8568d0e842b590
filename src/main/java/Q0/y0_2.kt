package Q0

import kotlin.coroutines.CoroutineContext

/** A library-internal context element's key (f) that frame loops refuse. */
object y0_2 {
    @JvmField val f = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
