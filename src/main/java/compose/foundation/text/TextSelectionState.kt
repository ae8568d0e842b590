package compose.foundation.text

/** A text selection state (a library internal; only its name is used). */
interface TextSelectionState
