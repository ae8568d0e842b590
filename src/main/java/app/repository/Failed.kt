package app.repository

/**
 * SyncResult for a failed sync, carrying its message.
 */
data class Failed(

    val message: String,

) : SyncResult
