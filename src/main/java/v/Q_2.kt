package v

/** A drag event (a library internal; only its name is used). */
interface Q_2
