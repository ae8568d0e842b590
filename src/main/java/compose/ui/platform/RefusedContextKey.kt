package compose.ui.platform

import kotlin.coroutines.CoroutineContext

/** A library-internal context element's key that frame loops refuse. */
object RefusedContextKey {
    @JvmField val key = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
