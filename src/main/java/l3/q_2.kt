package l3

/**
 * Coil's image loader implementation (a library internal): a_3 its options (c the lazy coroutine context), a runs
 * a request of a type, b executes a request.
 */
abstract class q_2 {
    abstract val a_3: Options

    abstract suspend fun a(request: z3.g_2, type: Int): Any?

    abstract suspend fun b(request: z3.g_2): Any?

    class Options(@JvmField val c: Lazy<*>)
}
