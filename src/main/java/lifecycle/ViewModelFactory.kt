package lifecycle

import androidx.lifecycle.ViewModel
import app.viewmodel.MutableCreationExtras

/** A view-model factory: create makes the model of the class from the extras. */
interface ViewModelFactory {
    fun create(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel
}
