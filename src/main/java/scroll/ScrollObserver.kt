package scroll

/** A scroll observer (a library internal; only its name is used). */
interface ScrollObserver
