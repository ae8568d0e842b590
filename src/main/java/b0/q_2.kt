package b0

/** A scroll observer (a library internal; only its name is used). */
interface q_2
