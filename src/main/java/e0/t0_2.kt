package e0

import androidx.compose.runtime.Composer

/** A lifecycle event (the real Lifecycle.Event). */
typealias t0_2 = androidx.lifecycle.Lifecycle.Event
