package compose.runtime

/** A value of two alternatives: second when useSecond is set, else first (StateSetterLambda's kind 4, which nothing constructs). */
class EitherValue(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val useSecond: Boolean)
