package common

/** The redo icon, built once by NoteToolbarContent. */
object ToolbarIcons {
    @JvmField var redoIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
