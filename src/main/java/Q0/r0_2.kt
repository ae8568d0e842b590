package Q0

/** A holder of a dispose action (a library internal, HandlerAction 7): g runs at dispose. */
class r0_2(@JvmField val g: () -> Unit)
