package data

/**
 * The notes' start-up load for the user [userId] (null until known): [load] runs [start], the app's
 * start-up sync (AppFactory 0).
 */
class NoteStore(val userId: String?, private val start: () -> Any?) {
    fun load() {
        start()
    }
}
