package work

/** A named operation on an executor (a library internal; only handed on). */
class NamedOperation(val executor: Any?, val name: String, val block: Any?)
