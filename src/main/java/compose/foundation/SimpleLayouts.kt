/*
 * Emits foundation's internal SimpleLayout for callers that hold a Composer, turning the content
 * into a composable lambda; this suppression lets the internal SimpleLayout be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SimpleLayout is internal

package compose.foundation

import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.ui.Modifier
import compose.call
import compose.composable
import androidx.compose.runtime.Composer

object SimpleLayouts {
    /** foundation's SimpleLayout(modifier, content): the selection container's layout. */
    @JvmStatic
    fun simpleLayout(modifier: Modifier, content: compose.ComposableContent, composer: Composer, changed: Int) =
        composer.call { SimpleLayout(modifier, composable(content)) }
}
