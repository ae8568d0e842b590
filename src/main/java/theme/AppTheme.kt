package theme

import androidx.compose.runtime.Composable
import compose.files
import compose.filesLambda
import ui.theme.ThemeColors

/** The theme of that name ("light", "dark", else the system's) around content: ThemeColors.ThemedContent. */
@Composable
fun AppTheme(themeName: String, content: @Composable () -> Unit) =
    files { ThemeColors.ThemedContent(themeName, filesLambda(content), it, 0) }

@Composable
fun isDarkTheme(themeName: String): Boolean = files { ThemeColors.isDarkTheme(themeName, it) }
