package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * Implementation of [CreationExtras] that stores arguments in a map,
 * starting with a copy of the entries of [initialExtras].
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {

    init {
        // Entries are copied once, so later changes to initialExtras are not seen here.
        this.extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun <T> get(key: Key<T>): T? = extras.get(key)?.let { it as T? }
}
