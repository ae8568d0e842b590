package sync

/**
 * What the realtime socket hands on: a change on the user's channel asks for a sync ([changed]); a socket that the
 * server refuses as unauthorised (HTTP 401) ends the session ([unauthorized]).
 */
class SyncDispatcher(private val changed: suspend () -> Unit, private val unauthorized: suspend () -> Unit) {
    suspend fun changed() = changed.invoke()

    suspend fun unauthorized() = unauthorized.invoke()
}
