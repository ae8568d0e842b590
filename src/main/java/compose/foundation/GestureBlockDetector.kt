package compose.foundation

/** Library-internal pointer-input helpers: detect detects gestures with a block. */
object GestureBlockDetector {
    @JvmStatic
    suspend fun detect(scope: J0.y_2, block: suspend (Any?) -> Any?): Any? =
        throw UnsupportedOperationException("GestureBlockDetector: a library internal the code doesn't give")
}
