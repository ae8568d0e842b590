package v

/** A scrolling scope (a library internal; only its name is used). */
interface s0_2
