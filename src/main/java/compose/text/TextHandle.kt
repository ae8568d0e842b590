// A text handle (SwitchFunction 18).
package compose.text

enum class TextHandle { Cursor }
