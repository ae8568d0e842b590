package D

/** A lazy layout's prefetch request (a library internal, HandlerAction 3): f cancelled. Nothing constructs one. */
abstract class O_2 {
    @JvmField var f = false
}
