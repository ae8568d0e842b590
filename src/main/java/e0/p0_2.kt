package e0

/** A produce-state scope (the real ProduceStateScope). */
typealias p0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
