package B

/** A snapshot-observing owner (a library internal; only its name is used). */
interface A_2 {
    /** As a lazy list's state (SuspendActionLambda 1): f its layout info's state (a B.r_2). */
    val f: androidx.compose.runtime.State<*>
    /** Its measured items (ScreenActions kind 3): f their range as a state. */
    val e: Items get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Items {
        val f: androidx.compose.runtime.State<*>
    }
}
