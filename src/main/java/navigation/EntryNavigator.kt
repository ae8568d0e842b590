// A navigator (SwitchFunction 3, a library internal nothing builds): navigate gives the destination it goes to, state()
// its state, whose createEntry makes a back-stack entry.
package navigation

import androidx.navigation.NavDestination

interface EntryNavigator {
    fun navigate(destination: NavDestination): NavDestination?
    fun state(): State

    interface State {
        fun createEntry(destination: NavDestination, arguments: Any?): Any?
    }
}
