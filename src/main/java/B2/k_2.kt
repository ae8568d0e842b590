package B2

/** A navigation destination state (a library internal; only its name is used). */
interface k_2
