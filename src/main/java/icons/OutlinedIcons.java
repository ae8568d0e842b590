package icons;

/** Kotlin's InputStream.readBytes (R8 merged it here), as the image read calls it. */
public final class OutlinedIcons {
    public static byte[] readBytes(java.io.InputStream stream) {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }
}
