package compose.foundation.text

/** A text field's state holder (a library internal, ThunkLambda's default kind): e its layout. Nothing constructs one. */
abstract class TextFieldStateHolder {
    @JvmField var e: Any? = null
}
