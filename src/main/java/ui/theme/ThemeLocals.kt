package ui.theme

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The theme's typography as ChipRowContent reads it. */
class ThemeProvider(val real: Typography) {
    val labelLarge: TextStyle get() = real.labelLarge
}

/** The local ChipRowContent reads the typography from: the theme's own. */
val ThemeLocals = compositionLocalWithComputedDefaultOf { ThemeProvider(compose.material.MaterialLocals.typography.currentValue.real) }
