package compose.foundation.lazy.layout

/** A lazy layout's pinned item (a library internal, HandlerAction 1): parentHandle its parent handle. Nothing constructs one. */
abstract class PinnedItem {
    @JvmField var parentHandle: Any? = null
}
