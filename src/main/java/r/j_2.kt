package r

/** An animation spec (a library internal; only its name is used). */
interface j_2
