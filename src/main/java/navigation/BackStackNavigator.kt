// A navigator, as a merged navigate callback (UiCallback kind 5) calls it; nothing here constructs one.
package navigation

import androidx.navigation.NavDestination

interface BackStackNavigator {
    fun navigate(destination: NavDestination, args: android.os.Bundle?, entry: DestinationEntry, extras: Any?)

    /** Pops [entry] off the back stack, keeping its state in [savedState] when [saveState] (CallbackLambda 1). */
    fun popBackStack(entry: DestinationEntry, saveState: Boolean, savedState: ArrayDeque<*>)
}
