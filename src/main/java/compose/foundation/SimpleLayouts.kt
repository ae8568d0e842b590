@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SimpleLayout is internal

package compose.foundation

import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.ui.Modifier
import e0.call
import e0.composable
import androidx.compose.runtime.Composer

object SimpleLayouts {
    /** foundation's SimpleLayout(modifier, content): the selection container's layout. */
    @JvmStatic
    fun simpleLayout(modifier: Modifier, content: compose.ComposableContent, composer: s_2, changed: Int) =
        composer.call { SimpleLayout(modifier, composable(content)) }
}
