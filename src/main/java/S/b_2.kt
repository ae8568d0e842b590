package S

/** A text drag observer (a library internal; only its name is used). */
interface b_2
