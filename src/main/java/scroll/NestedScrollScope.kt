package scroll

/** A nested scroll scope (a library internal; only its name is used). */
interface NestedScrollScope
