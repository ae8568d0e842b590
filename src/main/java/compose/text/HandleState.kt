// A text field's handle state (foundation's internal HandleState).
package compose.text

enum class HandleState { None, Selection, Cursor }
