package compose.foundation

/** A library-internal pointer-gesture detector (PointerHandler): detect runs a gesture block in a pointer-input scope. */
object PointerGestureDetector {
    @JvmStatic
    fun detect(scope: androidx.compose.ui.input.pointer.PointerInputScope, first: Any?, block: Any?, completion: kotlin.coroutines.Continuation<*>, defaults: Int): Any? =
        throw UnsupportedOperationException("PointerGestureDetector: a library internal the code doesn't give")
}
