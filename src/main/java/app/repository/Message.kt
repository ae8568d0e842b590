package app.repository

/**
 * A user-facing message. The optional [action] label pairs with [onAction].
 */
data class Message(
    val text: String,
    val action: String? = null,
    val onAction: (suspend () -> Unit)? = null,
)
