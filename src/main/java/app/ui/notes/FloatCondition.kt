package app.ui.notes

/** A test on a float (UiCallback kind 9: whether an animated scroll should stop). */
fun interface FloatCondition : (Float) -> Any?
