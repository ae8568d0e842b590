package androidx.compose.ui.draganddrop

/** The drag-and-drop manager's root modifier (a class of compose-ui's older layout); it holds its manager. */
class `AndroidDragAndDropManager$modifier$1`(val manager: dragdrop.AndroidDragListener)
