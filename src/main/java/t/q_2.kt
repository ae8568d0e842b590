package t

/** A clickable node (a library internal): G its current press. */
abstract class q_2 {
    abstract var G: androidx.compose.foundation.interaction.PressInteraction.Press?
}
