package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** A ViewModelProvider for an owner and factory; a is the real provider (SwitchedFunction0 kind 2). */
object ProviderFactory {
    fun create(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) = Provider(ViewModelProvider(owner, factory))

    class Provider(@JvmField val a: ViewModelProvider)
}
