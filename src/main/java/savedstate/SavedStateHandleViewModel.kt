package savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The view model holding a back stack entry's SavedStateHandle (SwitchedFunction0 kind 2). */
class SavedStateHandleViewModel(val handle: SavedStateHandle) : ViewModel()
