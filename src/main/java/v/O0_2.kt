package v

/** A gesture handler (a library internal; only its name is used). */
interface O0_2
