package dragdrop

/** A view's drag-and-drop manager (Compose's own is internal to it). */
interface DragAndDropManager

/** The traverse key of the drag targets. */
object DragTraversalKey
