package v

/** A mutation's block (a library internal; only its name is used). */
interface c_2
