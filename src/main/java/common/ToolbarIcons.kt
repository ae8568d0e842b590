package common

/** The redo icon, built once by NoteToolbarContent. */
object ToolbarIcons {
    @JvmField var redoIcon: vector.IconImageVector? = null
}
