package compose.foundation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

object DragGestures {
    /** detectDragGesturesAfterLongPress: start gets the offset, drag the change and the amount moved. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun detectDragGesturesAfterLongPress(scope: PointerInputScope, start: (Any?) -> Any?, end: () -> Any?, cancel: () -> Any?, drag: Function2<*, *, *>) =
        scope.detectDragGesturesAfterLongPress({ start(it) }, { end() }, { cancel() }, { change, amount -> (drag as (Any?, Any?) -> Any?)(change, amount) })

    /** The mouse drag slop of foundation's drag detector. */
    val mouseDragSlop = 0.125.dp
}
