package t

/** A mutation priority (the real MutatePriority). */
typealias V = androidx.compose.foundation.MutatePriority
