package i5

/** A channel result's failed marker (a library internal). */
open class n_2
