package compose.foundation.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/** A pager's state whose page count comes from a function: currentPageState is the current page as a state. */
open class DefaultPagerState(private val count: () -> Int) : PagerState() {
    override val pageCount: Int get() = count()

    /** Starting at [page] and [fraction] of it (ThunkLambda 1, the saver's restore); count as a plain function. */
    constructor(page: Int, fraction: Float, count: () -> Any?) : this({ count() as Int }) {
        requestScrollToPage(page, fraction)
    }

    @JvmField val currentPageState: State<Int> = object : State<Int> { override val value: Int get() = currentPage }

    /** A page with the gap after it, in pixels. */
    fun pageSizeWithSpacing(): Float = (layoutInfo.pageSize + layoutInfo.pageSpacing).toFloat()

    /** The density it measures dp by (toPx: dp to pixels). */
    @JvmField var dpScale = DpScale(1f)

    class DpScale(private val density: Float) {
        fun toPx(dp: Float): Float = dp * density
    }

    // Its scroll by pages (SwitchFunction 12, nothing builds it): pageSizeWithSpacingInt a page with its gap, in
    // pixels; coerceInPageRange a page kept in range and scrollTarget.scrollTo going to it, which the code doesn't give.
    fun pageSizeWithSpacingInt(): Int = pageSizeWithSpacing().toInt()
    fun coerceInPageRange(page: Int): Int = throw UnsupportedOperationException("a library internal the code doesn't give")
    val scrollTarget: Target get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Target {
        fun scrollTo(page: Int)
    }
}
