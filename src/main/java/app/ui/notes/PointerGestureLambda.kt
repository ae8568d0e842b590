package app.ui.notes

/** The gesture block PointerHandler hands to compose.foundation.PointerGestureDetector.detect: the first commit holds only its construction. */
class PointerGestureLambda(
    @JvmField val block: V4.c_2, @JvmField val scope: androidx.compose.ui.input.pointer.PointerInputScope,
    @JvmField val density: e0.e0_2, @JvmField val state: e0.a0_2, @JvmField val kind: Int,
)
