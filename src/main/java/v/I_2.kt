package v

/** A scroll target (a library internal; only its name is used). */
interface I_2
