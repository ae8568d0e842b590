package compose.foundation

/** A gesture handler (a library internal; only its name is used). */
interface GestureHandler
