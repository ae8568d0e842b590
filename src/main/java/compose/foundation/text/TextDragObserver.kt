package compose.foundation.text

/** A text drag observer (a library internal; only its name is used). */
interface TextDragObserver {
    /** Its node (SingleArgumentCallback kind 3, nothing builds it): u, v its settings. */
    val a: Node? get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface Node {
        val u: Any?
        val v: Any?
    }
}
