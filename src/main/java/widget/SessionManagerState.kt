package widget

/**
 * The widget session manager's state (a library internal): its sessions by key; isSessionRunning tells whether a
 * session for a key runs, startSession starts one.
 */
abstract class SessionManagerState {
    abstract val sessions: MutableMap<String, Any?>

    abstract suspend fun isSessionRunning(service: Any?, key: String): Any?

    abstract suspend fun startSession(service: Any?, session: WidgetSession)
}
