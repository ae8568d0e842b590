package theme

import androidx.compose.ui.text.font.FontFamily
import ui.theme.ThemeColors

/** The heading font (ThemeColors.fontFamilyBold) as a FontFamily. */
val DisplayFontFamily: FontFamily get() = ThemeColors.fontFamilyBold
