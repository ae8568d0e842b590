package common

/** The redo icon (built once by NoteToolbarContent) and listOf, where the minifier merged them. */
object CharSequenceUtils {
    @JvmField var redoIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic fun listOf(element: Any?) = kotlin.collections.listOf(element)
}
