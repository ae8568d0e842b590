package compose.foundation

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

/** The platform (edge effect) overscroll for a glow colour and padding; foundation keeps its effect class internal. */
@OptIn(ExperimentalFoundationApi::class)
class PlatformOverscroll(val context: Context, val density: Density, glowColor: Color, drawPadding: PaddingValues) {
    val configuration: Any = OverscrollConfiguration(glowColor, drawPadding)
}
