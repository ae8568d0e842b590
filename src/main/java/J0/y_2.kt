package J0

/** A pointer-input scope (the real PointerInputScope). */
typealias y_2 = androidx.compose.ui.input.pointer.PointerInputScope
