package event

/** Compose's DragAndDropEvent. */
typealias DragDropEvent = androidx.compose.ui.draganddrop.DragAndDropEvent
