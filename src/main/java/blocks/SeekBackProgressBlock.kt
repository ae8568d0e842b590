package blocks

import kotlinx.coroutines.CoroutineScope

/** A library-internal block (ScreenLambda3 kind 6 seeks a transition to a back gesture's progress) that the code doesn't give. */
class SeekBackProgressBlock(val a: Float, val b: Any?, val c: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = throw UnsupportedOperationException("SeekBackProgressBlock: a library internal the code doesn't give")
}
