package compose.foundation

/** Library-internal pointer-input helpers: detect detects gestures with a block. */
object GestureBlockDetector {
    @JvmStatic
    suspend fun detect(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend (Any?) -> Any?): Any? =
        throw UnsupportedOperationException("GestureBlockDetector: a library internal the code doesn't give")
}
