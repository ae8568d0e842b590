package w2

/** A view model's creation extras. */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
