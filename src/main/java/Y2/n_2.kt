package Y2

/** A named operation on an executor (a library internal; only handed on). */
class n_2(val executor: Any?, val name: String, val block: Any?)
