package x

/** A press's release (the real PressInteraction.Release). */
typealias h_2 = androidx.compose.foundation.interaction.PressInteraction.Release
