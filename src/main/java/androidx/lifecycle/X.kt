package androidx.lifecycle

/** lifecycle's ViewModel. */
typealias X = ViewModel
