package canvas

/** The scope of a draw-with-content modifier. */
typealias CanvasScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
