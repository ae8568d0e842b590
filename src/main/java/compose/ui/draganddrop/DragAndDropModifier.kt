package compose.ui.draganddrop

/** The drag-and-drop manager's root modifier (as compose-ui's later AndroidDragAndDropManager has one); it holds its manager. */
class DragAndDropModifier(val manager: dragdrop.AndroidDragListener)
