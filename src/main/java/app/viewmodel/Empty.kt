package app.viewmodel

import creation.Key

/** CreationExtras with no entries. */
object Empty : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null
}
