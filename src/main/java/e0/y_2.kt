// A composition's part (SwitchFunction 27, a library internal nothing builds): z takes a value.
package e0

interface y_2 {
    fun z(value: Any?)
}
