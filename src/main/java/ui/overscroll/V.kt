package ui.overscroll

/** A mutation priority (the real MutatePriority). */
typealias V = androidx.compose.foundation.MutatePriority
