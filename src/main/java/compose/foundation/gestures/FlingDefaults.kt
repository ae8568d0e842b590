package compose.foundation.gestures

/** Foundation's fling constants, in dp: MinFlingVelocityDp the slowest velocity that counts as a fling. */
object FlingDefaults {
    @JvmField val MinFlingVelocityDp = 400f
}
