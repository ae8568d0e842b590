package F4

/** A widget (a library internal; only its name is used). */
interface g_2
