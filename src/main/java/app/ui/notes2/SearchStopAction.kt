package app.ui.notes2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Zero-argument callback that hands its stored focus manager and four states to stopSearching.
 * This lets that call be passed wherever a plain Unit-returning function is expected.
 */
class SearchStopAction(
    private val focusManager: FocusManager,
    private val searchingState: MutableState<*>,
    private val queryState: MutableState<*>,
    private val resultsState: MutableState<*>,
    private val errorState: MutableState<*>,
) : Function0<Unit> {
    override fun invoke() {
        stopSearching(
            focusManager = focusManager,
            searching = searchingState,
            query = queryState,
            results = resultsState,
            error = errorState,
        )
    }
}
