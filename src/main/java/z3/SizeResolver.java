package z3;

import android.graphics.Bitmap;

/** The bitmap config that the options ask for. */
public final class SizeResolver {
    private SizeResolver() {
    }

    public static Bitmap.Config resolve(Options options) {
        return options.config;
    }
}
