package androidx.lifecycle

import app.viewmodel.MutableCreationExtras

/** A view-model factory: c creates the model of the class from the extras. */
interface Z_2 {
    fun c(modelClass: Class<*>, extras: MutableCreationExtras): X
}
