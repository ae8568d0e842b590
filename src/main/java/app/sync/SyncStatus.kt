package app.sync

/** The repository's sync state, under the editor's name. */
typealias SyncStatus = app.repository.SyncState
