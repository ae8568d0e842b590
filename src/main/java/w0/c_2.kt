package w0

/** Compose's Rect. */
typealias c_2 = androidx.compose.ui.geometry.Rect
