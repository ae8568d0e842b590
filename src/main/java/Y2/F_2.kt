package Y2

object F_2 {
    /** The progression by the step (IntProgression.step). */
    @JvmStatic
    fun K(progression: a5.b_2, step: Int): a5.b_2 = a5.b_2(progression.real step step)

    /** x.coerceIn(min, max). */
    @JvmStatic
    fun m(x: Int, min: Int, max: Int): Int = x.coerceIn(min, max)
}
