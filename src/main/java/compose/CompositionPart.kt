// A composition's part (SwitchFunction 27, a library internal nothing builds): z takes a value.
package compose

interface CompositionPart {
    fun z(value: Any?)
}
