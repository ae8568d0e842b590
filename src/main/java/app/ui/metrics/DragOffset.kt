package app.ui.metrics

/** How far a dragged note has moved, in pixels (NoteReorderAction acts past 24). */
class DragOffset(val x: Float = 0f, val y: Float = 0f) {
    fun distance(): Float = kotlin.math.hypot(x, y)
}
