package compose.ui.platform

import kotlin.coroutines.CoroutineContext

/** A library-internal context element's key (f) that frame loops refuse. */
object RefusedContextKey {
    @JvmField val f = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
