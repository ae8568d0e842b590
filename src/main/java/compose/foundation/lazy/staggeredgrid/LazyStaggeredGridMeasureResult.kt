package compose.foundation.lazy.staggeredgrid

/** A staggered grid's measure result (a library internal, SwitchFunction 11): copyWithScrollDeltaWithoutRemeasure moves it by delta without measuring again, or null. */
abstract class LazyStaggeredGridMeasureResult {
    abstract fun copyWithScrollDeltaWithoutRemeasure(delta: Int, updateAnimations: Boolean): LazyStaggeredGridMeasureResult?
}
