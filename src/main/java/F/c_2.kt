package F

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/** A pager's state as the files name it: u = the current page as a state, k = the current page. */
open class c_2(private val count: () -> Int) : PagerState() {
    override val pageCount: Int get() = count()

    /** Starting at [page] and [fraction] of it (ThunkLambda 1, the saver's restore); count as a plain function. */
    constructor(page: Int, fraction: Float, count: () -> Any?) : this({ count() as Int }) {
        requestScrollToPage(page, fraction)
    }

    @JvmField val u: State<Int> = object : State<Int> { override val value: Int get() = currentPage }

    fun k(): Int = currentPage

    /** Its layout: e the orientation, b the page size. */
    fun l() = Layout(layoutInfo)

    /** A page with the gap after it, in pixels. */
    fun n(): Float = (layoutInfo.pageSize + layoutInfo.pageSpacing).toFloat()

    /** The density it measures dp by (w: dp to pixels). */
    @JvmField var q = Px(1f)

    class Layout(info: androidx.compose.foundation.pager.PagerLayoutInfo) {
        @JvmField val e = info.orientation
        @JvmField val b = info.pageSize
    }

    class Px(private val density: Float) {
        fun w(dp: Float): Float = dp * density
    }

    // Its scroll by pages (SwitchFunction 12, nothing builds it): o a page with its gap, in pixels; j a page kept in
    // range and s.i going to it, which the code doesn't give.
    fun o(): Int = n().toInt()
    fun j(page: Int): Int = throw UnsupportedOperationException("a library internal the code doesn't give")
    val s: Target get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Target {
        fun i(page: Int)
    }
}
