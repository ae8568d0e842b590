package ui.theme;

import java.util.Map;

/**
 * The fields of AppColors that Java reads (packed colours: Java can't read a Color-typed Kotlin field). The ten
 * scheme colours and the note colours of ThemeColors' schemes, and the names Java reads derived from them.
 */
public class Palette {
    public final long background, surface, content, contentSecondary, muted, border, container, error, toolbar, onToolbar;
    public final Map<?, ?> noteColors;
    public final long accent, textColor, pinnedTint, secondary, secondaryTextColor, tint, iconTint, mutedText, disabledTint, errorText;

    public Palette(long background, long surface, long content, long contentSecondary, long muted, long border,
            long container, long error, long toolbar, long onToolbar, Map<?, ?> noteColors) {
        this.background = background;
        this.surface = surface;
        this.content = content;
        this.contentSecondary = contentSecondary;
        this.muted = muted;
        this.border = border;
        this.container = container;
        this.error = error;
        this.toolbar = toolbar;
        this.onToolbar = onToolbar;
        this.noteColors = noteColors;
        accent = textColor = pinnedTint = content;
        secondary = secondaryTextColor = tint = iconTint = contentSecondary;
        mutedText = disabledTint = muted;
        errorText = error;
    }
}
