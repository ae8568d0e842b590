package x

/** A press (the real PressInteraction.Press). */
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Press
