package compose.foundation.lazy.layout

/** A lazy layout's prefetch request (a library internal, HandlerAction 3): cancelled once cancelled. Nothing constructs one. */
abstract class PrefetchRequest {
    @JvmField var cancelled = false
}
