package J0

import androidx.compose.ui.input.pointer.PointerInputChange

/** A pointer change. */
class u_2(val change: PointerInputChange)
