package x

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** A mutable interaction source (the real one): a emits an interaction; the property a is its interactions. */
class i(@JvmField val real: MutableInteractionSource) {
    suspend fun a(interaction: Interaction) = real.emit(interaction)

    val a get() = j5.J_2(real.interactions)
}
