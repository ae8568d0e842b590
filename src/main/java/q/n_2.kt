// An animated content's transition scope (DispatchLambda 19 to 21, a library internal nothing builds): c() its state.
package q

interface n_2 {
    fun c(): Any?
}
