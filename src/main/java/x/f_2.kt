package x

/** A hover's start (the real HoverInteraction.Enter). */
typealias f_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
