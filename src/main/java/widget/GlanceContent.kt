// Glance's composables for the files' composable code: Row (its vertical alignment 0 top, 1 centre, 2 bottom),
// LazyColumn, CheckBox (the unchecked form with an action) and Image.
package widget

import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.appwidget.CheckBox
import androidx.glance.appwidget.CheckBoxColors
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.text.TextStyle
import compose.call
import compose.files
import androidx.compose.runtime.Composer

/**
 * Each wrapper runs its Glance composable inside composer.call, so callers that hold only a
 * Composer can emit widget content.
 */
object GlanceContent {
    /**
     * JvmStatic makes these callable from Java as static methods, such as GlanceContent.row.
     */
    @JvmStatic
    fun row(modifier: GlanceModifier, verticalAlignment: Int, content: compose.ComposableContent, composer: Composer, changed: Int) = composer.call {
        // For example, 1 picks CenterVertically; a code outside 0..2 throws
        // IndexOutOfBoundsException.
        val vertical = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[verticalAlignment]
        // The Row's content runs the caller's content with 0 as its second argument.
        Row(modifier, verticalAlignment = vertical) { files { content.invoke(it, 0) } }
    }

    @JvmStatic
    fun lazyColumn(modifier: GlanceModifier?, content: (Any?) -> Any?, composer: Composer, changed: Int) = composer.call {
        // A null modifier becomes the empty GlanceModifier; content is handed the LazyColumn's
        // list scope to add its items.
        LazyColumn(modifier ?: GlanceModifier) { content.invoke(this) }
    }

    /**
     * checked is always false, so the box draws unchecked and a tap only fires action; a null
     * modifier becomes the empty one.
     */
    @JvmStatic
    fun checkBox(action: Action, modifier: GlanceModifier?, text: String, style: TextStyle, colors: CheckBoxColors, maxLines: Int, composer: Composer, changed: Int) =
        composer.call { CheckBox(false, action, modifier ?: GlanceModifier, text, style, colors, maxLines) }

    /** Image(provider, contentDescription, modifier, contentScale: 0 Crop, 1 Fit, 2 FillBounds). */
    @JvmStatic
    fun image(provider: ImageProvider, contentDescription: String?, modifier: GlanceModifier, contentScale: Int, composer: Composer, changed: Int) =
        composer.call { androidx.glance.Image(provider, contentDescription, modifier, when (contentScale) { 0 -> ContentScale.Crop; 2 -> ContentScale.FillBounds; else -> ContentScale.Fit }) }
}
