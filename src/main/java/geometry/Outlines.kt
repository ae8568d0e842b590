package geometry

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path

/** A border's path, as DispatchFunction 6 draws it. */
typealias Rect = Path

/** A border's brush. */
typealias Offset = Brush

/** A generic outline; rect is its path (DispatchFunction 7). */
class Bounds(val rect: Rect)
