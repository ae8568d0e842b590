package v

/**
 * A drag node's consumer of its drag events (a library internal the code doesn't give; nothing runs it), also read
 * as a scroll block called with the scope it scrolls in.
 */
class D_2(@JvmField val node: E_2?, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = throw UnsupportedOperationException("v.D_2: a library internal the code doesn't give")
}
