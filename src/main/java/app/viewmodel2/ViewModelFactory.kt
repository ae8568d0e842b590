package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.widget.action.P_2
import kotlin.reflect.KClass

/** ViewModelProvider.Factory that creates ViewModels through [P_2.g]. */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked; whatever P_2.g returns for modelClass.java is assumed to be a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        P_2.g(modelClass.java) as T
}
