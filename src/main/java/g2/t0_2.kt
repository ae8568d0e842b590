package g2

/** A lazily found value (a library internal): a gives it, as the session's glance id. */
class t0_2(private val find: () -> Any?) {
    fun a(): Any? = find()
}
