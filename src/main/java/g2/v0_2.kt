// Statics under one minified name: Glance's Row (c, its vertical alignment 0 top, 1 centre, 2 bottom) and LazyColumn (b)
// for the files' composable code, and Compose's border (e).
package g2

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import compose.call
import compose.files

object v0_2 {
    @JvmStatic
    fun c(modifier: e2.n_2, verticalAlignment: Int, content: compose.ComposableContent, composer: Composer, changed: Int) = composer.call {
        val vertical = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[verticalAlignment]
        Row(modifier.real, verticalAlignment = vertical) { files { content.invoke(it, 0) } }
    }

    @JvmStatic
    fun b(modifier: e2.n_2?, content: V4.c_2, composer: Composer, changed: Int) = composer.call {
        LazyColumn(modifier?.real ?: GlanceModifier) { content.invoke(this) }
    }

    /** border: width in dp, packed colour, shape. */
    @JvmStatic
    fun e(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.border(width in dp, color, shape), for a Color. */
    @JvmStatic
    fun e(modifier: Modifier, width: Float, color: androidx.compose.ui.graphics.Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun i(context: android.content.Context, permission: String) = androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
}
