package widget

/** The widget session manager (a library internal): runWithLock runs a block under its lock. */
fun interface SessionManager {
    suspend fun runWithLock(block: suspend (Any?) -> Any?): Any?
}
