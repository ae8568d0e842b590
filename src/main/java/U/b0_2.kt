package U

/** The text selection colours' file. */
object b0_2 {
    /** DefaultTextSelectionColors, LocalTextSelectionColors' default (a private field, read as it is). */
    @JvmField
    val b: Any? = Class.forName("androidx.compose.foundation.text.selection.TextSelectionColorsKt")
        .getDeclaredField("DefaultTextSelectionColors").apply { isAccessible = true }.get(null)
}
