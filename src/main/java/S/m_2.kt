package S

/** A text selection state (a library internal; only its name is used). */
interface m_2
