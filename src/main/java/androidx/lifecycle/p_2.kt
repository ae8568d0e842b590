package androidx.lifecycle

/** A lifecycle state (the real Lifecycle.State). */
typealias p_2 = Lifecycle.State
