package e0

/** A lifecycle event (the real Lifecycle.Event). */
typealias t0_2 = androidx.lifecycle.Lifecycle.Event
