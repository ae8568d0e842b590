package I1

/** A velocity tracker (the real one). */
typealias j_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
