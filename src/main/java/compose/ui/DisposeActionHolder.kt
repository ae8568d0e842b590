package compose.ui

/** A holder of a dispose action (a library internal, HandlerAction 7): onDispose runs at dispose. */
class DisposeActionHolder(@JvmField val onDispose: () -> Unit)
