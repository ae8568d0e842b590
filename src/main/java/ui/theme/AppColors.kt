/*
 * Turns the packed colours that Palette stores into Compose Colors under the names the screens
 * read. Most names are aliases of one of ten scheme slots, so changing a slot recolours every
 * alias of it. Note colours come from a name-keyed map. The companion builds the widget's day and
 * night text colours.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours (the value of ThemeColors.LocalColors): ThemeColors' scheme colours under the names the screens read them by, as Colors for
 * Kotlin; Java reads the packed fields of Palette under the same names.
 */
open class AppColors(
    background: Long, surface: Long, content: Long, contentSecondary: Long, muted: Long, border: Long,
    container: Long, error: Long, toolbar: Long, onToolbar: Long, noteColors: Map<*, *>,
) : Palette(background, surface, content, contentSecondary, muted, border, container, error, toolbar, onToolbar, noteColors) {
    /**
     * Color's constructor takes the packed bits as a ULong, so toULong reinterprets the Long
     * unchanged and gives the same colour that Java reads from Palette.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * super. reaches the inherited Long field where a Color property of the same name here hides
     * it; content, contentSecondary, container and toolbar have no such twin, so they are read
     * directly.
     */
    val background: Color get() = color(super.background)
    val surface: Color get() = color(super.surface)
    val accent: Color get() = color(content)
    /**
     * onAccent reuses the background slot, so text drawn on an accent fill, which is the content
     * colour, takes the background colour.
     */
    val onAccent: Color get() = color(super.background)
    val textPrimary: Color get() = color(content)
    val primaryText: Color get() = color(content)
    val text: Color get() = color(content)
    val textColor: Color get() = color(content)
    val primary: Color get() = color(content)
    val onSurface: Color get() = color(content)
    val onBackground: Color get() = color(content)
    val contentColor: Color get() = color(content)
    val pinnedTint: Color get() = color(content)
    val textSecondary: Color get() = color(contentSecondary)
    val secondaryText: Color get() = color(contentSecondary)
    val secondaryTextColor: Color get() = color(contentSecondary)
    val secondary: Color get() = color(contentSecondary)
    val onSurfaceVariant: Color get() = color(contentSecondary)
    val tint: Color get() = color(contentSecondary)
    val iconTint: Color get() = color(contentSecondary)
    val textMuted: Color get() = color(super.muted)
    val mutedText: Color get() = color(super.muted)
    val subtleText: Color get() = color(super.muted)
    val hintColor: Color get() = color(super.muted)
    val disabledTint: Color get() = color(super.muted)
    val outline: Color get() = color(super.border)
    val divider: Color get() = color(super.border)
    val chipBackground: Color get() = color(container)
    val accentSoft: Color get() = color(container)
    val iconBackground: Color get() = color(container)
    val sheetBackground: Color get() = color(super.surface)
    val menuBackground: Color get() = color(super.surface)
    val containerColor: Color get() = color(super.surface)
    val errorText: Color get() = color(super.error)
    val toolbarBackground: Color get() = color(toolbar)
    val onToolbar: Color get() = color(super.onToolbar)
    val border: Color get() = color(super.border)
    val error: Color get() = color(super.error)
    val surfaceVariant: Color get() = color(container)
    val muted: Color get() = color(super.muted)
    val secondaryAccent: Color get() = color(contentSecondary)

    /** The note colour of that name; "default" for an unknown one. */
    fun noteColor(name: String?): Color = ((noteColors[name] ?: noteColors["default"]) as geometry.BoxedColor).color

    /** RelatedNotes' and the swatches' names for noteColor. */
    fun noteBackground(name: String?): Color = noteColor(name)
    /**
     * All three note-colour names go through noteColor: a name with no map entry takes the
     * "default" entry, and if that is missing too, the cast of null throws.
     */
    fun colorFor(name: String?): Color = noteColor(name)

    // FilterContent's names.
    val action: Color get() = color(content)
    /**
     * body is the secondary content colour, like textSecondary.
     */
    val body: Color get() = color(contentSecondary)

    /** The widget's text colours: Glance colour providers, day and night. */
    companion object {
        // These are companion members, reached as AppColors.textPrimary without an instance. Each
        // read builds a new provider, and Glance uses the light scheme's colour in day mode and
        // the dark scheme's at night.
        val textPrimary get() = androidx.glance.color.ColorProvider(ThemeColors.lightScheme.textPrimary, ThemeColors.darkScheme.textPrimary)
        val textSecondary get() = androidx.glance.color.ColorProvider(ThemeColors.lightScheme.textSecondary, ThemeColors.darkScheme.textSecondary)
    }

    /**
     * Same slot as iconTint and tint.
     */
    val iconColor: Color get() = color(contentSecondary)
}
