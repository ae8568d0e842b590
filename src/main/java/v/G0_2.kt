package v

/** Library-internal pointer-input helpers: c detects gestures with a block. */
object G0_2 {
    @JvmStatic
    suspend fun c(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend (Any?) -> Any?): Any? =
        throw UnsupportedOperationException("G0_2: a library internal the code doesn't give")
}
