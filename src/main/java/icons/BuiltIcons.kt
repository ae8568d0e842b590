package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the screens build from their paths once and keep here. */
object BuiltIcons {
    /** The select-all icon (the selection bar). */
    @JvmField var selectAll: ImageVector? = null

    /** The add-reminder icon (the note menu). */
    @JvmField var notificationAdd: ImageVector? = null

    /** The delete-forever icon (the trash menu). */
    @JvmField var deleteForever: ImageVector? = null
}
