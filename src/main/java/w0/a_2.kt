package w0

import androidx.compose.ui.geometry.MutableRect

/** Compose's MutableRect: a, b, c, d = left, top, right, bottom. */
class a_2(val rect: MutableRect) {
    var a: Float by rect::left
    var b: Float by rect::top
    var c: Float by rect::right
    var d: Float by rect::bottom
}
