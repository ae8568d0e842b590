// A text field's input session settings (ContentLambda2 kind 3, a library internal nothing builds); only its names are used.
package S

abstract class q_2 {
    @JvmField var h: f1.x_2? = null
    @JvmField var i_2: androidx.compose.ui.text.input.ImeOptions? = null
    @JvmField var c: textinput.TextInputService? = null
    @JvmField var d: ((Any?) -> Any?)? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Q0.Q0_2? = null
}
