package p2

/** The widget session manager (a library internal): a runs a block under its lock. */
fun interface m_2 {
    suspend fun a(block: suspend (Any?) -> Any?): Any?
}
