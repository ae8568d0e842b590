package app.size

/**
 * Equality and hashing compare both dimensions.
 */
data class Size(val width: Dimension, val height: Dimension) {

    companion object {

        /** A [Size] whose width and height are both undefined. */
        @JvmField
        val DEFAULT_SIZE = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
