package app.repository

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * A user-facing message. The optional [action] label pairs with [onAction].
 */
data class Message(
    val text: String,
    val action: String? = null,
    val onAction: (suspend () -> Unit)? = null,
) : SnackbarVisuals {
    // As the snackbar host shows it: the text, and the action's label with a longer time to reach it.
    override val message: String get() = text
    override val actionLabel: String? get() = action
    override val withDismissAction: Boolean get() = false
    override val duration: SnackbarDuration get() = if (action == null) SnackbarDuration.Short else SnackbarDuration.Long
}
