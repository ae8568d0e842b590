package compose.foundation

/** A clickable node (a library internal): pressInteraction its current press. */
abstract class ClickableNodeState {
    abstract var pressInteraction: androidx.compose.foundation.interaction.PressInteraction.Press?
}
