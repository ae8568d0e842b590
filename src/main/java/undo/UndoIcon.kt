package undo

/** The undo icon, built once by NoteToolbarContent. */
object UndoIcon {
    @JvmField var cached: vector.IconImageVector? = null
}
