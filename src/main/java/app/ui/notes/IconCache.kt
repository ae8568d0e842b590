package app.ui.notes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome

/** The icons RelatedNotes asks for by name. */
object IconCache {
    /** The related-notes header's icon. */
    fun related() = Icons.Outlined.AutoAwesome
}
