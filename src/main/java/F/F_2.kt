package F

/** The pager's snap constants, in dp: a the distance past which a slow fling turns back. */
object F_2 {
    @JvmField val a = 56f
}
