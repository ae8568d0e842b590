package Y2

object F_2 {
    /** The progression by the step (IntProgression.step). */
    @JvmStatic
    fun K(progression: a5.b_2, step: Int): a5.b_2 = a5.b_2(progression.real step step)

    /** value.coerceIn(min, max). */
    @JvmStatic
    fun n(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
