package b0

/** A nested scroll scope (a library internal; only its name is used). */
interface n_2
