/*
 * Maps each background pattern name to a spec holding two sizes and a TilePainter, and parses the
 * vector paths those painters draw. applyPattern looks a name up in PATTERNS, picks white or black
 * from isDark, and installs a drawBehind that builds a PatternDrawer from these values and runs it
 * on an adapter over the current draw scope. The paths are parsed once, as top-level properties.
 */
package app.pattern

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser
import compose.ui.graphics.drawscope.DrawScopeAdapter

/** Registry of known background pattern names. */
val patternNames: List<String> = listOf(
    "grid", "dots", "lines", "waves", "topo", "confetti", "leaves", "stars",
)

/**
 * Contours drawn together by the topo variant of TilePainter.
 */
val wavePaths: List<Path> = listOf(
    "M-10 40c30-20 50 10 80-5s40-30 60-10",
    "M-10 60c30-20 55 12 85-4s40-28 60-8",
    "M-10 85c30-18 50 8 80-6s45-26 60-6",
    "M-10 108c30-16 52 10 82-4s40-24 58-6",
).map { it.toComposePath() }

/**
 * Single stroke drawn by the waves variant.
 */
val wavePath: Path =
    "M0 8c6-6 18-6 24 0s18 6 24 0".toComposePath()

val leafPaths: List<Path> = listOf(
    "M10 30c8-12 20-12 22 0-8 10-16 8-22 0z",
    "M40 58c6-10 16-10 18 0-6 8-13 6-18 0z",
).map { it.toComposePath() }

val starPath: Path = // simple 5-point star
    "M15 8l1.6 3.4 3.7.4-2.8 2.5.8 3.7L15 16.2 11.7 18l.8-3.7-2.8-2.5 3.7-.4z".toComposePath()

/**
 * Keys are the same eight names as patternNames, and each entry uses the shared companion painter
 * of the same name.
 */
val PATTERNS: Map<String, PatternSpec> = mapOf(
    "grid" to PatternSpec(22f, 22f, TilePainter.grid),
    "dots" to PatternSpec(16f, 16f, TilePainter.dots),
    "lines" to PatternSpec(10f, 24f, TilePainter.lines),
    "waves" to PatternSpec(48f, 16f, TilePainter.waves),
    "topo" to PatternSpec(120f, 120f, TilePainter.topo),
    "confetti" to PatternSpec(80f, 80f, TilePainter.confetti),
    "leaves" to PatternSpec(64f, 64f, TilePainter.leaves),
    "stars" to PatternSpec(70f, 70f, TilePainter.stars),
)

/**
 * Draws the named background pattern behind the content. A null or unknown name leaves
 * the modifier unchanged.
 */
fun Modifier.applyPattern(spec: String?, isDark: Boolean, opacity: Float): Modifier {
    // A null name and a name missing from PATTERNS both return the receiver unchanged.
    if (spec == null) return this
    val ps = PATTERNS[spec] ?: return this
    val stroke = if (isDark) Color.White else Color.Black
    // Passes the color's packed ULong value as a Long; a new PatternDrawer is built on each draw
    // pass.
    return drawBehind { PatternDrawer(opacity, ps, stroke.value.toLong(), isDark)(DrawScopeAdapter(this)) }
}

/**
 * Turns SVG path data into a Compose Path with PathParser.
 */
fun String.toComposePath(): Path =
    PathParser().parsePathString(this).toPath()
