package compose.text

import androidx.compose.ui.unit.dp

/** The text cursor (SingleArgumentCallback kind 2): its width, Compose's 2 dp. */
object TextCursor {
    val width = 2.dp
}
