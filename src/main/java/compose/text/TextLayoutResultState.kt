package compose.text

/** A text layout's result (a library internal, ThunkLambda's default kind): b its lines, d(i) what line i holds. */
abstract class TextLayoutResultState {
    @JvmField var b: Lines? = null

    interface Lines {
        fun d(index: Int): Any?
    }
}
