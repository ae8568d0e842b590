package ui.theme

/** One of ThemeColors' two schemes. */
class ColorScheme(
    background: Long, surface: Long, content: Long, contentSecondary: Long, muted: Long, border: Long,
    container: Long, error: Long, toolbar: Long, onToolbar: Long, noteColors: Map<*, *>,
) : AppColors(background, surface, content, contentSecondary, muted, border, container, error, toolbar, onToolbar, noteColors)
