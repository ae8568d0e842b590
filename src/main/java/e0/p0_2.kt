package e0

import androidx.compose.runtime.Composer

/** A produce-state scope (the real ProduceStateScope). */
typealias p0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
