package app.widget.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates a view model by its no-argument constructor (lifecycle's NewInstanceFactory). */
object P_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(modelClass: Class<*>): ViewModel =
        ViewModelProvider.NewInstanceFactory.instance.create(modelClass as Class<ViewModel>)
}
