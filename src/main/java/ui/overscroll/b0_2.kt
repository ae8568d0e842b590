package ui.overscroll

import androidx.compose.foundation.OverscrollConfiguration

/** An overscroll configuration: a = glow colour, b = draw padding. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class b0_2(val configuration: OverscrollConfiguration) {
    val a get() = configuration.glowColor
    val b get() = configuration.drawPadding
}
