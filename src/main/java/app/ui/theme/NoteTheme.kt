// The version card's names for the app's colours and the note title font.
package app.ui.theme

typealias NotePalette = ui.theme.AppColors

/** The reminder sheet's name for the app's colours. */
typealias NoteColors = ui.theme.AppColors

object NoteFonts {
    @JvmField val titleFamily: androidx.compose.ui.text.font.FontFamily = ui.theme.ThemeColors.HeadingFont
}

/** ScreenLambda3's name for the app's colours. */
typealias TackColors = ui.theme.AppColors
