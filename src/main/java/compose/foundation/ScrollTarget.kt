package compose.foundation

/** A scroll target (a library internal; only its name is used). */
interface ScrollTarget
