package U

/** A text field's state holder (a library internal, ThunkLambda's default kind): e its layout. Nothing constructs one. */
abstract class t_2 {
    @JvmField var e: Any? = null
}
