package geometry;

import androidx.compose.ui.graphics.ColorKt;

/** Colours (packed) from ARGB values; as an instance, an outline: n is its bounds. */
public abstract class D_2 {
    protected D_2() {
    }

    public abstract androidx.compose.ui.geometry.Rect n();

    public static long c(int argb) {
        return ColorKt.Color(argb);
    }

    public static long d(long argb) {
        return ColorKt.Color(argb);
    }

    /** RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape a = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** IntRect.toAndroidRect(). */
    public static android.graphics.Rect u(androidx.compose.ui.unit.IntRect rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(rect);
    }

    /** A new paint (SingleArgumentCallback kind 2, a library internal nothing builds). */
    public static drawscope.CursorPaint g() {
        throw new UnsupportedOperationException("a library internal the code doesn't give");
    }
}
