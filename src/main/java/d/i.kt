package d

/** A preference write (a library internal; only its name is used). */
interface i
