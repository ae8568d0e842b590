package navigation

import kotlinx.coroutines.flow.StateFlow

/** A navigator, as TackSuspendWork kind 1 (a library internal nothing constructs) reads it. */
interface Navigator {
    fun getState(): NavigatorState
}

/** A navigator's state: its back stack and the transition mark. */
abstract class NavigatorState(@JvmField val backStack: BackStack) {
    abstract fun markTransitionComplete(entry: BackStackEntry)
}

/** The back stack, as a flow of entries. */
class BackStack(@JvmField val source: StateFlow<List<BackStackEntry>>)
