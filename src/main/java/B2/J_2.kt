// A navigator (SwitchFunction 3, a library internal nothing builds): c the destination it goes to, b() its state, whose
// b makes a back-stack entry.
package B2

interface J_2 {
    fun c(destination: w_2): w_2?
    fun b(): State

    interface State {
        fun b(destination: w_2, arguments: Any?): Any?
    }
}
