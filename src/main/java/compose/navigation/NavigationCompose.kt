@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // PopulateVisibleList is internal

package compose.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList
import compose.call
import androidx.compose.runtime.Composer

object NavigationCompose {
    /** navigation-compose's PopulateVisibleList(visible entries, transitions in progress). */
    @JvmStatic
    fun populateVisibleList(visible: List<*>, inProgress: Collection<*>, composer: Composer, changed: Int) =
        composer.call { (visible as MutableList<NavBackStackEntry>).PopulateVisibleList(inProgress as Collection<NavBackStackEntry>) }

    /** composable(route, arguments, content) on a graph builder (SingleArgumentCallback kind 4, nothing builds it). */
    @JvmStatic
    fun composable(builder: navigation.RouteGraphBuilder, route: String, arguments: List<*>?, content: compose.ComposableContent, defaults: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")
}
