package geometry;

import androidx.compose.ui.graphics.ColorKt;

/** Colours (packed) from ARGB values; as an instance, an outline: bounds() is its bounds. */
public abstract class Graphics {
    protected Graphics() {
    }

    public abstract androidx.compose.ui.geometry.Rect bounds();

    public static long color(int argb) {
        return ColorKt.Color(argb);
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    public static final androidx.compose.ui.graphics.Shape RectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    public static android.graphics.Rect toAndroidRect(androidx.compose.ui.unit.IntRect rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(rect);
    }

    /** A new paint (SingleArgumentCallback kind 2, a library internal nothing builds). */
    public static drawscope.CursorPaint newPaint() {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
