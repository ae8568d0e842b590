package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.widget.action.ScrollAndViewModelCalls
import kotlin.reflect.KClass

/** ViewModelProvider.Factory that creates ViewModels through [ScrollAndViewModelCalls.newViewModel]. */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The cast is unchecked; whatever newViewModel returns for modelClass.java is assumed to be a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        ScrollAndViewModelCalls.newViewModel(modelClass.java) as T
}
