package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the files build once with ImageVector.Builder and keep: the menu's add-item and menu icons, the note menu's
 * add-alert icon and the toolbar's undo icon.
 */
object BuiltIcons {
    @JvmField var addBox: ImageVector? = null

    @JvmField var menu: ImageVector? = null

    @JvmField var addAlert: ImageVector? = null

    @JvmField var undo: ImageVector? = null

    /** The combine-into-one-note icon. */
    @JvmField var callMerge: ImageVector? = null

    /** The select-all icon (the selection bar). */
    @JvmField var selectAll: ImageVector? = null

    /** The add-reminder icon (the note menu). */
    @JvmField var notificationAdd: ImageVector? = null

    /** The delete-forever icon (the trash menu). */
    @JvmField var deleteForever: ImageVector? = null
}
