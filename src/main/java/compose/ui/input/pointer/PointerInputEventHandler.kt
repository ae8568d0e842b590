// Compose 1.8's pointer input handler, which the Compose 1.7.6 this build uses lacks: the block Modifier.pointerInput runs.
package compose.ui.input.pointer

import androidx.compose.ui.input.pointer.PointerInputScope

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
