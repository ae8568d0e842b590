package app.ui.notes2

/**
 * Wraps a colour name as a RefineTarget.
 */
data class Colour(val name: String) : RefineTarget

/** A note colour's name as a person reads it: "darkblue" is "Dark blue", "default" "No colour". */
fun colourDisplayName(name: String): String = when (name) {
    "darkblue" -> "Dark blue"
    "default" -> "No colour"
    else -> name.replaceFirstChar { it.uppercase() }
}

/** A kind tile of ChipRowContent: its label and icon. */
class ChipKind(val label: String, val icon: androidx.compose.ui.graphics.vector.ImageVector)
