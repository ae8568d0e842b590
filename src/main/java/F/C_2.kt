package F

import androidx.compose.foundation.pager.PagerState

/** Statics merged by the minifier: g scrolls a pager to a page (SuspendActionLambda 0). */
object C_2 {
    @JvmStatic
    suspend fun g(state: PagerState, page: Int) = state.scrollToPage(page)
}
