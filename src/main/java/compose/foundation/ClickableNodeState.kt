package compose.foundation

/** A clickable node (a library internal): G its current press. */
abstract class ClickableNodeState {
    abstract var G: androidx.compose.foundation.interaction.PressInteraction.Press?
}
