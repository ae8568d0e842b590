package icons;

/** Kotlin's InputStream.readBytes (R8 merged it here), as the image read calls it; and the editor's outlined icons. */
public final class OutlinedIcons {
    public static byte[] readBytes(java.io.InputStream stream) {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }

    /** The add-alert icon, built once by NoteMenuActionContent. */
    public static vector.ImageVector addAlert;

    public static vector.ImageVector pushPin() {
        return new vector.ImageVector(androidx.compose.material.icons.outlined.PushPinKt.getPushPin(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }

    public static vector.ImageVector unarchive() {
        return new vector.ImageVector(androidx.compose.material.icons.outlined.UnarchiveKt.getUnarchive(androidx.compose.material.icons.Icons.Outlined.INSTANCE));
    }
}
