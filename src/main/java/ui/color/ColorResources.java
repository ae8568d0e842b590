package ui.color;

import android.content.Context;

/** Resolves a colour resource through the context. */
public final class ColorResources {
    public static final ColorResources resolver = new ColorResources();

    public int resolve(Context context, int resId) {
        return context.getColor(resId);
    }
}
