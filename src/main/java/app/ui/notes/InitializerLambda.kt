@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // an internal class

package app.ui.notes

import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view-model initializer; its kinds are DispatchLambda's (24: BackStackEntryIdViewModel from the extras'
 * SavedStateHandle, the only one built).
 */
class InitializerLambda(val kind: Int) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any = BackStackEntryIdViewModel(extras.createSavedStateHandle())
}
