package ui.overscroll

import androidx.compose.foundation.OverscrollConfiguration

/** An overscroll configuration: its glow colour and draw padding. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class OverscrollSettings(val configuration: OverscrollConfiguration) {
    val glowColor get() = configuration.glowColor
    val drawPadding get() = configuration.drawPadding
}
