package navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import okio.Path
import okio.Path.Companion.toPath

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

/** okio's Path from a string (SwitchedFunction0 kind 25). */
object PathFactory {
    fun get(path: String): Path = path.toPath()
}
