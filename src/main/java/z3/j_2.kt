package z3

/** An image result (a library internal). */
abstract class j_2
