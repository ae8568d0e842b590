package compose.text

import androidx.compose.runtime.Composer

/** A text field's root box with its context menu (ScreenLambda3 kind 10, a library internal nothing builds). */
object TextFieldContextMenu {
    @JvmStatic
    fun rootBox(modifier: androidx.compose.ui.Modifier?, manager: compose.foundation.text.selection.SelectionManager?, content: compose.ComposableContent?, composer: Composer?, changed: Int): Unit =
        throw UnsupportedOperationException("a library internal the code doesn't give")
}
