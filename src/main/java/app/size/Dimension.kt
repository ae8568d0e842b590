package app.size

/** One side of an image request's size (coil3's Dimension): Pixels, or undefined. */
interface Dimension {
    object Undefined : Dimension
}
