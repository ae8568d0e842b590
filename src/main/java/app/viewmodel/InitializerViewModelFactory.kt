package app.viewmodel

import androidx.lifecycle.ViewModel
import lifecycle.ViewModelFactory

/**
 * Creation callback helper that allows to create a [ViewModel] with a set of [initializers]
 * definitions.
 * [Initializer] creates a set of initializers responsible for creation of particular
 * model class.
 */
public class InitializerViewModelFactory(
    public vararg val initializers: Initializer
) : ViewModelFactory {
    /**
     * Creates a new instance of the given `Class` with the first initializer whose
     * model class matches it.
     *
     * @param [extras] passed to the matching initializer
     * @throws IllegalArgumentException if no initializer is set for the class
     */
    public override fun create(modelClass: Class<*>, extras: MutableCreationExtras): ViewModel {
        val key = modelClass.kotlin
        // Needs an exact class match, and the first matching initializer wins, so later duplicates
        // are ignored.
        val initializer = initializers.firstOrNull { it.viewModelClass == key }
        val viewModel = initializer?.initializer?.invoke(extras)

        // Throws IllegalArgumentException when no initializer matches the class.
        return requireNotNull(viewModel) { "No initializer set for given class ${key.simpleName}" }
    }
}
