package geometry;

import androidx.compose.ui.graphics.ColorKt;

/** An ARGB int as Compose's packed Color. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long intToColorLong(int argb) {
        return ColorKt.Color(argb);
    }
}
