@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SimpleLayout is internal

package X4

import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.call
import compose.composable
import kotlin.math.roundToInt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.outlined.Alarm

object a_2 {
    /** foundation's SimpleLayout(modifier, content): the selection container's layout. */
    @JvmStatic
    fun f(modifier: Modifier, content: compose.ComposableContent, composer: Composer, changed: Int) =
        composer.call { SimpleLayout(modifier, composable(content)) }

    /** Icons.AutoMirrored.Outlined.Label. */
    @JvmStatic
    fun D(): ImageVector = Icons.AutoMirrored.Outlined.Label

    /** roundToInt. */
    @JvmStatic
    fun T(value: Float): Int = value.roundToInt()

    /** Room's query context for a database (a library internal the code doesn't give). */
    @JvmStatic
    fun C(database: Any?, inTransaction: Boolean): kotlin.coroutines.CoroutineContext =
        throw UnsupportedOperationException("a_2.C: a library internal the code doesn't give")

    /** composable(route, arguments, content) on a graph builder (ContentLambda2 kind 4, nothing builds it). */
    @JvmStatic
    fun r(builder: B2.z_2, route: String, arguments: List<*>?, content: compose.ComposableContent, defaults: Int): Unit = throw UnsupportedOperationException("a library internal the code doesn't give")

    /** Icons.Outlined.Alarm: a one-off reminder's chip. */
    @JvmStatic
    fun G(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Alarm
}
