package compose.foundation

/** A drag scope (a library internal; only its name is used). */
interface DragScope
