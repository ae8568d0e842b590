package ui.color;

import android.content.Context;

/** A colour that a context resolves, packed as Compose's Color. */
public interface ColorScheme {
    long getColor(Context context);
}
