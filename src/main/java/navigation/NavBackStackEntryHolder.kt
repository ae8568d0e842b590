package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** A back stack entry as SwitchedFunction0 kind 2 (a library internal nothing constructs) reads its SavedStateHandle. */
interface NavBackStackEntryHolder {
    val impl: Impl

    interface Impl {
        val savedStateRegistryAttached: Boolean
        val lifecycle: State

        interface State {
            val state: Lifecycle.State
        }
        val owner: ViewModelStoreOwner
        val defaultFactory: Lazy<ViewModelProvider.Factory>
    }
}

