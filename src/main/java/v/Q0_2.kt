package v

/** A mutation's source (a library internal; only its name is used). */
interface Q0_2
