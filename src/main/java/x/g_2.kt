package x

/** A hover's end (the real HoverInteraction.Exit). */
typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
