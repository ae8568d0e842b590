package creation

/** A key of lifecycle's CreationExtras. */
typealias Key<T> = androidx.lifecycle.viewmodel.CreationExtras.Key<T>
