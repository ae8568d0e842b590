// A cursor handle's position (SwitchFunction 18, a library internal nothing builds): a() its packed offset.
package compose.foundation.text.selection

interface CursorHandlePosition {
    fun a(): Long
}
