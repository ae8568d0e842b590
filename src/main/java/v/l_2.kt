package v

/** A drag scope (a library internal; only its name is used). */
interface l_2
