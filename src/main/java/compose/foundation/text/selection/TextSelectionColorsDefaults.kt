package compose.foundation.text.selection

/** The text selection colours' file. */
object TextSelectionColorsDefaults {
    /** DefaultTextSelectionColors, LocalTextSelectionColors' default (a private field, read as it is). */
    @JvmField
    val DefaultTextSelectionColors: Any? = Class.forName("androidx.compose.foundation.text.selection.TextSelectionColorsKt")
        .getDeclaredField("DefaultTextSelectionColors").apply { isAccessible = true }.get(null)
}
