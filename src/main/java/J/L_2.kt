// A text handle (SwitchFunction 18).
package J

enum class L_2 { Cursor }
