package w

/** Foundation's fling constants, in dp: a_3 the slowest velocity that counts as a fling. */
object k_2 {
    @JvmField val a_3 = 400f
}
