// The vector paths' default fill type (PathFillType.NonZero's value, which the library keeps private).
package compose.ui.graphics

object PathFillTypes {
    @JvmField val NonZero: Int = 0
}
