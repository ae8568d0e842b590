// An animated content's transition scope (DispatchLambda 19 to 21, a library internal nothing builds): c() its state.
package compose.animation

interface AnimatedContentTransitionScope {
    fun c(): Any?
}
