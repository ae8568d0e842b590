// A selection handle's semantics (SwitchFunction 18): which handle, its packed position, its anchor, whether it shows.
package U

class D_2(val handle: compose.text.TextHandle, val position: Long, val anchor: C_2, val visible: Boolean)
