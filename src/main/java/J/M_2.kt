// A text field's handle state (foundation's internal HandleState).
package J

enum class M_2 { None, Selection, Cursor }
