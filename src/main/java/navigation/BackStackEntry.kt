package navigation

/** A back stack entry, as TackSuspendWork kind 1 (a library internal nothing constructs) reads it. */
interface BackStackEntry
