package v

/** A library-internal pointer-gesture detector (PointerHandler): d runs a gesture block in a pointer-input scope. */
object F0_2 {
    @JvmStatic
    fun d(scope: androidx.compose.ui.input.pointer.PointerInputScope, first: Any?, block: Any?, completion: kotlin.coroutines.Continuation<*>, defaults: Int): Any? =
        throw UnsupportedOperationException("F0_2: a library internal the code doesn't give")
}
