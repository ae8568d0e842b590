package v

/** A scrolling scope (a library internal; only its name is used). */
interface s0_2 {
    /** Its scrolling logic (ScreenLambda3 kind 12, a library internal nothing builds). */
    val a: u0_2 get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
