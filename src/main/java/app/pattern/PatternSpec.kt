package app.pattern

/** A background pattern: its tile's width and height, and what draws one tile. */
class PatternSpec(val stepX: Float, val stepY: Float, val brush: TilePainter)

/** PatternDrawer's name for a PatternSpec. */
typealias PatternStyle = PatternSpec
