package compose.foundation

/**
 * A drag node's consumer of its drag events (a library internal the code doesn't give; nothing runs it), also read
 * as a scroll block called with the scope it scrolls in.
 */
class DragConsumer(@JvmField val node: DragNode?, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = throw UnsupportedOperationException("DragConsumer: a library internal the code doesn't give")
}
