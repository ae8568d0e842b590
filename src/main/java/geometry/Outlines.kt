package geometry

/** A border's path, as DispatchFunction 6 draws it. */
typealias Path = androidx.compose.ui.graphics.Path

/** A border's brush. */
typealias Brush = androidx.compose.ui.graphics.Brush

/** A generic outline (DispatchFunction 7). */
class GenericOutline(val path: Path)
