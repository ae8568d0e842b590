// A text value (SwitchFunction 25, a library internal nothing builds); only its name is used.
package compose.ui.text.input

interface TextValue
