package B2

import androidx.navigation.NavDestination.Companion.hierarchy

/** Navigation's statics: b a destination and its parents (NavDestination.hierarchy). */
object i {
    @JvmStatic
    fun b(destination: w_2): Sequence<w_2> = destination.hierarchy
}
