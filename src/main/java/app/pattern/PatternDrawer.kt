package app.pattern

import h3.m_2
import i3.i
import geometry.p_2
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
            // Tiles are spaced by the style steps times this scale. For example, stepX 20 at scale
            // 1.5 gives tiles every 30 px, so a width of 100 holds tiles at x = 0, 30, 60 and 90.
            val effectiveScale = density() * scale
            val scaledStepX = style.stepX * effectiveScale
            val scaledStepY = style.stepY * effectiveScale
            val width = Float.fromBits((size() shr 32).toInt())
            val height = Float.fromBits((size() and 0xffff_ffffL).toInt())

            // Save the canvas and clip to the full area (op 1); restored afterwards.
            val context: m_2 = drawContext()
            val savedSize = context.f()
            context.c().save()
            // The state saved just above is restored in the finally block even when drawing
            // throws.
            try {
                (context.g as i).f(0f, 0f, width, height, 1)
                // Tile the pattern row by row across the area.
                var y = 0f
                // Both steps must be positive, or the loops never end.
                while (y < Float.fromBits((size() and 0xffff_ffffL).toInt())) {
                    var x = 0f
                    while (x < Float.fromBits((size() shr 32).toInt())) {
                        (drawContext().g as i).w(x, y)
                        try {
                            val tileContext = drawContext()
                            val tileSize = tileContext.f()
                            tileContext.c().save()
                            try {
                                // Scale around the origin of the tile.
                                (tileContext.g as i).u(effectiveScale, effectiveScale, 0L)
                                with(style.brush) {
                                    draw(p_2(tone), isBlend)
                                }
                            } finally {
                                tileContext.c().restore()
                                tileContext.l(tileSize)
                            }
                        } finally {
                            (drawContext().g as i).w(-x, -y)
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
