// A navigation controller (SingleArgumentCallback kind 4, a second route graph nothing builds); only its name is used.
package navigation

interface NavControllerState {
    // Its restore (SwitchFunction 6, nothing builds it): its context, its back stack's keeper, whether a deep link was
    // handled.
    val context: android.content.Context
    val impl: Impl
    var deepLinkHandled: Boolean

    /** The navigators' saved state, the saved back stack, the back stack's ids, the saved stacks by id. */
    interface Impl {
        var navigatorStateToRestore: android.os.Bundle?
        var backStackToRestore: Array<android.os.Bundle>?
        val backStackMap: MutableMap<Int, String?>
        val backStackStates: MutableMap<String, ArrayDeque<SavedEntryState>>
    }

    companion object {
        /** A navigation controller made for the context (SwitchFunction 6, a library internal nothing builds). */
        @JvmStatic
        fun create(context: android.content.Context): NavControllerState =
            throw UnsupportedOperationException("a library internal the code doesn't give")

        /** A saved state that lacks key (a navigation controller's restore, SwitchFunction 6). */
        @JvmStatic
        fun missingState(key: String): Nothing = throw IllegalArgumentException("No saved state under the key $key")
    }
}
