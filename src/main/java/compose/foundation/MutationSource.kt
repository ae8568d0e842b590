package compose.foundation

/** A mutation's source (a library internal; only its name is used). */
interface MutationSource {
    /** The rectangle it brings into view (ScreenActions kind 9). */
    var rectangle: Any?
        get() = throw UnsupportedOperationException("a library internal the code doesn't give")
        set(value) = throw UnsupportedOperationException("a library internal the code doesn't give")
}
