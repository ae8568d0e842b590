package a1

/** A text layout's result (a library internal, ThunkLambda's default kind): b its lines, d(i) what line i holds. */
abstract class J_2 {
    @JvmField var b: Lines? = null

    interface Lines {
        fun d(index: Int): Any?
    }
}
