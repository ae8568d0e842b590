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
}
