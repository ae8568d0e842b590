// A text field's selection node (foundation internals): B offset mapping, z editable, w value, C manager, x state.
package S

interface f_2 {
    val B: Mapping
    val z: Boolean
    val w: f1.x_2
    val C: Manager
    val x: State

    interface Mapping {
        fun o(offset: Int): Int
    }

    interface Manager {
        fun h(show: Boolean)
        fun s(show: Boolean)
        fun p(state: compose.text.HandleState)
    }

    interface State {
        val v: (f1.x_2) -> Any?
    }
}
