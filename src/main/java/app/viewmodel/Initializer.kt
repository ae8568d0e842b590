package app.viewmodel

import androidx.lifecycle.X
import kotlin.reflect.KClass

/**
 * Defines a `initializer` for a given [viewModelClass].
 * `initializer` is a lambda accepting [CreationExtras] and returning a
 * newly constructed instance of a [X].
 */
public class Initializer(
    /**
     * kotlin.reflect.KClass of a [X]
     */
    public val viewModelClass: KClass<*>,
    /**
     * lambda accepting [CreationExtras] and returning a
     * newly constructed instance of a [X].
     */
    public val initializer: (CreationExtras) -> X
)
