package p2

/**
 * The widget session manager's state (a library internal): a_3 its sessions by key; a tells whether a session
 * for a key runs, b starts one.
 */
abstract class l_2 {
    abstract val a_3: MutableMap<String, Any?>

    abstract suspend fun a(service: Any?, key: String): Any?

    abstract suspend fun b(service: Any?, session: g2.l_2)
}
