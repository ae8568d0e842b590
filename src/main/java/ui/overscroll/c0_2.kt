package ui.overscroll

import androidx.compose.foundation.LocalOverscrollConfiguration

object c0_2 {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmField
    val a: androidx.compose.runtime.CompositionLocal<*> = LocalOverscrollConfiguration
}
