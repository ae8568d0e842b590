package common

/** The redo icon (built once by NoteToolbarContent) and listOf, where the minifier merged them. */
object CharSequenceUtils {
    @JvmField var redoIcon: vector.IconImageVector? = null

    @JvmStatic fun listOf(element: Any?) = kotlin.collections.listOf(element)
}
