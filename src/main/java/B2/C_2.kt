// A navigation controller (ContentLambda2 kind 4, a second route graph nothing builds); only its name is used.
package B2

interface C_2 {
    // Its restore (SwitchFunction 6, nothing builds it): a its context, b its back stack's keeper, e whether a deep
    // link was handled.
    val a: android.content.Context
    val b: Impl
    var e: Boolean

    /** d the navigators' saved state, e the saved back stack, l the back stack's ids, m the saved stacks by id. */
    interface Impl {
        var d: android.os.Bundle?
        var e: Array<android.os.Bundle>?
        val l: MutableMap<Int, String?>
        val m: MutableMap<String, ArrayDeque<l_2>>
    }
}
