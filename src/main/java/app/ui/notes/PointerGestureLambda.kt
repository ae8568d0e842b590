package app.ui.notes

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** The gesture block PointerHandler hands to compose.foundation.PointerGestureDetector.detect: the first commit holds only its construction. */
class PointerGestureLambda(
    @JvmField val block: (Any?) -> Any?, @JvmField val scope: androidx.compose.ui.input.pointer.PointerInputScope,
    @JvmField val density: MutableFloatState, @JvmField val state: MutableState<Any?>, @JvmField val kind: Int,
)
