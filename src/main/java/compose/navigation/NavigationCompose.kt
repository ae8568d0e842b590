@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // PopulateVisibleList is internal

package compose.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList
import e0.call
import e0.s_2

object NavigationCompose {
    /** navigation-compose's PopulateVisibleList(visible entries, transitions in progress). */
    @JvmStatic
    fun populateVisibleList(visible: List<*>, inProgress: Collection<*>, composer: s_2, changed: Int) =
        composer.call { (visible as MutableList<NavBackStackEntry>).PopulateVisibleList(inProgress as Collection<NavBackStackEntry>) }

    /** composable(route, arguments, content) on a graph builder (ContentLambda2 kind 4, nothing builds it). */
    @JvmStatic
    fun composable(builder: B2.z_2, route: String, arguments: List<*>?, content: m0.d_2, defaults: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")
}
