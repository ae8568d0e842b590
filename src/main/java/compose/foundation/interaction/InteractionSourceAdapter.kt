package compose.foundation.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** A mutable interaction source (the real one): emit emits an interaction; interactions are its interactions. */
class InteractionSourceAdapter(@JvmField val real: MutableInteractionSource) {
    suspend fun emit(interaction: Interaction) = real.emit(interaction)

    val interactions get() = real.interactions
}
