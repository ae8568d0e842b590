package navigation

import androidx.navigation.NavDestination

/** A navigation destination state (a library internal; only its name is used). */
interface DestinationEntry {
    /** Its destination (SingleArgumentCallback kind 1, a library internal nothing builds). */
    val destination: NavDestination get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    /** Its state (SwitchFunction 3, nothing builds it): its arguments. */
    val state: State get() = throw UnsupportedOperationException("a library internal the code doesn't give")
    /** Its id (DispatchLambda 22, nothing builds it). */
    val id: Any? get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface State {
        fun arguments(): Any?
    }
}
