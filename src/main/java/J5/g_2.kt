@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST") // PopulateVisibleList is internal

package J5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Repeat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList
import compose.call
import kotlin.io.closeFinally
import androidx.compose.material.icons.filled.MoreVert

object g_2 {
    /** Icons.Filled.Close. */
    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Close

    /** navigation-compose's PopulateVisibleList(visible entries, transitions in progress). */
    @JvmStatic
    fun e(visible: List<*>, inProgress: Collection<*>, composer: Composer, changed: Int) =
        composer.call { (visible as MutableList<NavBackStackEntry>).PopulateVisibleList(inProgress as Collection<NavBackStackEntry>) }

    /** Closes [closeable] after a block that failed with [cause], as Kotlin's use does. */
    @JvmStatic
    fun g(closeable: java.io.Closeable?, cause: Throwable?) = closeable.closeFinally(cause)

    /** Icons.Filled.MoreVert. */
    @JvmStatic
    fun z(): ImageVector = Icons.Filled.MoreVert

    /** The add-item icon, once built. */
    @JvmField var b: ImageVector? = null

    /** Icons.Outlined.Repeat: a repeating reminder's chip. */
    @JvmStatic
    fun B(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Repeat
}
