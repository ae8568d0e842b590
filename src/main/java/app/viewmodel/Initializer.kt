package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Defines a `initializer` for a given [viewModelClass].
 * `initializer` is a lambda accepting [CreationExtras] and returning a
 * newly constructed instance of a [ViewModel].
 */
public class Initializer(
    /**
     * kotlin.reflect.KClass of a [ViewModel]
     */
    public val viewModelClass: KClass<*>,
    /**
     * lambda accepting [CreationExtras] and returning a
     * newly constructed instance of a [ViewModel].
     */
    public val initializer: (CreationExtras) -> ViewModel
)
