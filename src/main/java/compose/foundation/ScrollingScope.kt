package compose.foundation

/** A scrolling scope (a library internal; only its name is used). */
interface ScrollingScope {
    /** Its scrolling logic (ScreenLambda3 kind 12, a library internal nothing builds). */
    val logic: ScrollingLogic get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
