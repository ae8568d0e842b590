/*
 * Exposes a view model factory call, a remembered scroll state and a horizontal scroll modifier as
 * static functions, where the Compose ones take an explicit Composer.
 */
package app.widget.action

import androidx.compose.runtime.Composer
import compose.call
import androidx.compose.foundation.horizontalScroll
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ScrollAndViewModelCalls {
    /** Creates a view model by its no-argument constructor (lifecycle's NewInstanceFactory). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun newViewModel(modelClass: Class<*>): ViewModel =
        ViewModelProvider.NewInstanceFactory.instance.create(modelClass as Class<ViewModel>)

    /** rememberScrollState(). */
    @JvmStatic
    fun rememberScrollState(composer: Composer): androidx.compose.foundation.ScrollState {
        // The state is assigned inside composer.call's block and read after it, so the block must
        // have run before the return, or reading the lateinit throws.
        lateinit var state: androidx.compose.foundation.ScrollState
        composer.call { state = androidx.compose.foundation.rememberScrollState() }
        return state
    }

    /** Modifier.horizontalScroll(state, reverseScrolling). */
    @JvmStatic
    fun horizontalScroll(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState, reverse: Boolean) =
        modifier.horizontalScroll(state, reverseScrolling = reverse)
}
