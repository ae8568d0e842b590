package compose.foundation

/** A drag event (a library internal; only its name is used). */
interface DragEvent {
    // SingleArgumentCallback's last kind (a library internal nothing builds): add adds a delta, total its total.
    fun add(other: Any?): DragEvent = throw UnsupportedOperationException("a library internal the code doesn't give")

    val total: Float get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
