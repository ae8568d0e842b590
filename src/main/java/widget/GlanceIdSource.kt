package widget

/** A lazily found value (a library internal): get gives it, as the session's glance id. */
class GlanceIdSource(private val find: () -> Any?) {
    fun get(): Any? = find()
}
