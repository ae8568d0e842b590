package m3

/** A painter's state (a library internal). */
abstract class i
