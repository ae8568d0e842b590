package Q0

/** A pointer-input scope (a library internal; only its name is used). */
interface T_2
