package B

/** A snapshot-observing owner (a library internal; only its name is used). */
interface A_2
