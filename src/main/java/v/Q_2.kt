package v

/** A drag event (a library internal; only its name is used). */
interface Q_2 {
    // ContentLambda2's last kind (a library internal nothing builds): a adds a delta, a its total.
    fun a(other: Any?): Q_2 = throw UnsupportedOperationException("a library internal the code doesn't give")

    val a: Float get() = throw UnsupportedOperationException("a library internal the code doesn't give")
}
