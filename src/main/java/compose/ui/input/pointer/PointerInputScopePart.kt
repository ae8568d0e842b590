package compose.ui.input.pointer

/** A pointer-input scope (a library internal; only its name is used). */
interface PointerInputScopePart
