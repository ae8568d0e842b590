package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/** CreationExtras with no entries. */
object Empty : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null
}
