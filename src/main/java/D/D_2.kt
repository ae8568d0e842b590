package D

/** A lazy layout's pinned item (a library internal, HandlerAction 1): d its parent handle. Nothing constructs one. */
abstract class D_2 {
    @JvmField var d: Any? = null
}
