package compose.foundation.pager

/** The pager's snap constants, in dp: PositionThresholdDp the distance past which a slow fling turns back. */
object PagerSnapDistance {
    @JvmField val PositionThresholdDp = 56f
}
