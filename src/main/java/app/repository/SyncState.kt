package app.repository

/** Where NoteRepository's sync loop is. */
sealed interface SyncState {
    /** The idle state, as the editor reads it. */
    companion object {
        val Idle: SyncState get() = SyncIdle
    }
}

object SyncIdle : SyncState

object SyncRunning : SyncState

object SyncOffline : SyncState

/** NotesScreen's name for a sync under way. */
val SyncInProgress: SyncState get() = SyncRunning
