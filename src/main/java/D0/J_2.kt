// The vector paths' default fill type (PathFillType.NonZero's value).
package D0

object J_2 {
    @JvmField val a: Int = 0
}
