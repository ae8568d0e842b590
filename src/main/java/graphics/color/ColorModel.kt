package graphics.color

/** Compose's ColorModel. */
typealias ColorModel = androidx.compose.ui.graphics.colorspace.ColorModel
