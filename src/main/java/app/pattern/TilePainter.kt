/*
 * Draws one of eight fixed motifs, chosen by an integer variant, in tile-local coordinates on a
 * DrawScope. The companion holds one shared instance per variant, which PATTERNS hands out by
 * name. Grid, dots, waves, topo and stars tint the passed color with a low alpha, while lines,
 * confetti and leaves use their own fixed colors.
 */
package app.pattern

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import compose.ui.graphics.drawscope.DrawScopeAdapter

/**
 * As a function type, an instance is called directly as painter(scope, color, dimBg).
 */
class TilePainter(val variant: Int) : (DrawScope, Color, Boolean) -> Unit {
    /**
     * Values 0 to 6 pick a motif, and any other value, including negatives, falls to the stars
     * branch.
     */
    override fun invoke(d: DrawScope, color: Color, dimBg: Boolean) {
        when (variant) {
            0 -> { // grid
                // Lines at 0.5 keep a 1-wide stroke on one pixel row or column, tracing the top
                // and left edges of the 22 by 22 spec.
                val c = if (dimBg) color.copy(alpha = 0.07f) else color.copy(alpha = 0.08f)
                d.drawLine(color = c, start = Offset(0f, 0.5f), end = Offset(22f, 0.5f), strokeWidth = 1f)
                d.drawLine(color = c, start = Offset(0.5f, 0f), end = Offset(0.5f, 22f), strokeWidth = 1f)
            }
            1 -> { // dots
                // Radius 1.3 at (2, 2) covers 0.7 to 3.3 on each axis.
                val c = (if (dimBg) color.copy(alpha = 0.12f) else color.copy(alpha = 0.14f))
                d.drawCircle(color = c, radius = 1.3f, center = Offset(2f, 2f))
            }
            2 -> { // lines
                // Ignores color and dimBg, and y 23.5 puts the stroke on the last row of a 24-high
                // spec.
                val c = Color(0xFF305A9A).copy(alpha = 0.22f)
                d.drawLine(color = c, start = Offset(0f, 23.5f), end = Offset(10f, 23.5f), strokeWidth = 1f)
            }
            3 -> { // waves
                // dimBg has no effect here.
                val c = color.copy(alpha = 0.08f)
                d.drawPath(wavePath, color = c, style = Stroke(width = 1.5f))
            }
            4 -> { // topo
                val c = color.copy(alpha = 0.07f)
                wavePaths.forEach { p ->
                    d.drawPath(p, color = c, style = Stroke(width = 1.0f))
                }
            }
            5 -> { // confetti
                // small rotated rounded rects in several colors
                fun piece(x: Float, y: Float, rot: Float, color: Color) {
                    // Rotates about the centre of the 6 by 3 rect, for example (11, 11.5) for the
                    // piece at (8, 10).
                    d.drawContext.transform.rotate(rot, Offset(x + 3f, y + 1.5f))
                    val cc = color.copy(alpha = 0.22f)
                    d.drawRoundRect(cc, Offset(x, y), Size(6f, 3f), CornerRadius(1f, 1f), Fill)
                    // Undoes the rotation so that later pieces and the circles are drawn
                    // unrotated.
                    d.drawContext.transform.rotate(-rot, Offset(x + 3f, y + 1.5f))
                }
                piece(8f, 10f, 25f, Color(0xFFD22B45))
                piece(50f, 20f, -30f, Color(0xFF2B6FD2))
                piece(30f, 55f, 60f, Color(0xFFE0A100))
                d.drawCircle(Color(0xFF21A07A).copy(alpha = 0.22f), radius = 2.0f, center = Offset(66f, 62f))
                d.drawCircle(
                    Color(0xFFA14BD2).copy(alpha = 0.22f),
                    radius = 1.6f,
                    center = Offset(18f, 40f)
                )
            }
            6 -> { // leaves
                // Filled in a fixed color, independent of color and dimBg.
                val c = Color(0xFF2D7A4A).copy(alpha = 0.1f)
                for (p in leafPaths) d.drawPath(p, color = c)
            }
            else -> { // stars
                // Here dimBg raises alpha, 0.12 against 0.10, and the star and both dots share it.
                val c = if (dimBg) color.copy(alpha = 0.12f) else color.copy(alpha = 0.10f)
                d.drawPath(starPath, color = c)
                d.drawCircle(c, radius = 1.2f, center = Offset(52f, 40f))
                d.drawCircle(c, radius = 1.0f, center = Offset(30f, 58f))
            }
        }
    }

    /** Draws one tile in the scope, as PatternDrawer calls it. */
    fun DrawScopeAdapter.draw(color: geometry.BoxedColor, dimBg: Boolean) = invoke(scope, color.color, dimBg)

    /**
     * PATTERNS refers to these instances rather than building new painters.
     */
    companion object {
        val grid = TilePainter(0)
        val dots = TilePainter(1)
        val lines = TilePainter(2)
        val waves = TilePainter(3)
        val topo = TilePainter(4)
        val confetti = TilePainter(5)
        val leaves = TilePainter(6)
        val stars = TilePainter(7)
    }
}
