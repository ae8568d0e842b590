// Text decorations.
package l1

import androidx.compose.ui.text.style.TextDecoration

object l_2 {
    @JvmField val d: TextDecoration = TextDecoration.LineThrough
}
