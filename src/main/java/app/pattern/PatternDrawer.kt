/*
 * Fills a draw area by repeating a pattern brush in a grid of tiles. Invoking the drawer
 * multiplies the screen density by its scale, clips to the area, then walks rows and columns at
 * the scaled step. At each tile it translates there, scales around the tile origin and lets the
 * style's brush draw with the stored color and blend flag. Every transform is undone in finally
 * blocks, so later drawing sees the canvas as it was before.
 */
package app.pattern

import drawscope.PackedDrawContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import geometry.BoxedColor
import compose.ui.graphics.drawscope.DrawScopeAdapter

class PatternDrawer(
    private val scale: Float,
    private val style: PatternStyle,
    private val color: Long,
    private val useBlend: Boolean
) : (DrawScopeAdapter) -> Unit {
    override fun invoke(scope: DrawScopeAdapter) {
        val tone = color
        val isBlend = useBlend
        with(scope) {
            // Example: density 2 and scale 1.5 give 3, so a stepX of 10 places tiles every 30
            // pixels.
            val effectiveScale = density() * scale
            val scaledStepX = style.stepX * effectiveScale
            val scaledStepY = style.stepY * effectiveScale
            // Size arrives packed in a Long, with width in the high 32 bits and height in the low
            // 32 bits.
            val width = Float.fromBits((size() shr 32).toInt())
            val height = Float.fromBits((size() and 0xffff_ffffL).toInt())

            // Save the canvas and clip to the full area (Intersect); restored afterwards.
            val context: PackedDrawContext = drawContext()
            val savedSize = context.size()
            context.canvas().save()
            try {
                context.transform.clipRect(0f, 0f, width, height, ClipOp.Intersect)
                // Tile the pattern row by row across the area.
                var y = 0f
                while (y < Float.fromBits((size() and 0xffff_ffffL).toInt())) {
                    var x = 0f
                    while (x < Float.fromBits((size() shr 32).toInt())) {
                        drawContext().transform.translate(x, y)
                        try {
                            val tileContext = drawContext()
                            val tileSize = tileContext.size()
                            tileContext.canvas().save()
                            try {
                                // Scale around the origin of the tile.
                                tileContext.transform.scale(effectiveScale, effectiveScale, Offset.Zero)
                                with(style.brush) {
                                    draw(BoxedColor(tone), isBlend)
                                }
                            } finally {
                                tileContext.canvas().restore()
                                tileContext.setSize(tileSize)
                            }
                        } finally {
                            drawContext().transform.translate(-x, -y)
                        }
                        x += scaledStepX
                    }
                    y += scaledStepY
                }
            } finally {
                compose.NodeUpdates.endDrawTransform(context, savedSize)
            }
        }
    }
}
