/*
 * Renders a fixed string as Material text, with mode choosing the color. Mode 0 uses textColor
 * from the given AppColors, and any other mode uses secondaryTextColor. Both branches share the
 * same skip test and the same remaining text arguments, so only the color differs.
 */
package app.ui.notes2;

import compose.material.MaterialText;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

public final class ThemedTextLambda implements Function2 {
    public final int mode;
    public final String text;
    public final AppColors resources;

    public ThemedTextLambda(String text, AppColors resources, int mode) {
        this.mode = mode;
        this.text = text;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // With a skipping composer, changed = 2 jumps to the group end, while changed
                    // = 1 draws the text.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        long color = this.resources.textColor;
                        MaterialText.text(this.text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Every mode other than 0, such as 1 or 5, draws the text in the secondary color.
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        long color = this.resources.secondaryTextColor;
                        MaterialText.text(this.text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
