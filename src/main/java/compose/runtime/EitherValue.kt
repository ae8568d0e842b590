package compose.runtime

/** A value of two alternatives: b when c is set, else a (StateSetterLambda's kind 4, which nothing constructs). */
class EitherValue(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)
