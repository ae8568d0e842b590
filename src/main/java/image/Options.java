package image;

import android.content.Context;
import android.graphics.Bitmap;

/** An image request's options: its context, file system, size in pixels, scale and bitmap config. */
public final class Options {
    public final Context context;
    public final okio.FileSystem fileSystem;
    public final int width;
    public final int height;
    public final coil3.size.Precision scale;
    public final Bitmap.Config config;

    public Options(Context context, okio.FileSystem fileSystem, int width, int height, coil3.size.Precision scale, Bitmap.Config config) {
        this.context = context;
        this.fileSystem = fileSystem;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.config = config;
    }
}
