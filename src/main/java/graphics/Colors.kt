// Packed colours under the names the toolbar's icon paths read.
package graphics

object Color {
    @JvmField val BLACK: Long = androidx.compose.ui.graphics.Color.Black.value.toLong()
}

object Palette {
    @JvmField val black: Long = Color.BLACK
}
