package F

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/** A pager's state as the files name it: u = the current page as a state, k = the current page. */
open class c_2(private val count: () -> Int) : PagerState() {
    override val pageCount: Int get() = count()

    @JvmField val u: State<Int> = object : State<Int> { override val value: Int get() = currentPage }

    fun k(): Int = currentPage
}
