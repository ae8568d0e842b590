package B2

/** A navigation destination state (a library internal; only its name is used). */
interface k_2 {
    /** Its destination (ContentLambda2 kind 1, a library internal nothing builds). */
    val g: w_2 get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    /** Its state (SwitchFunction 3, nothing builds it): a() its arguments. */
    val m: State get() = throw UnsupportedOperationException("a library internal the code doesn't give")
    /** Its id (DispatchLambda 22, nothing builds it). */
    val k: Any? get() = throw UnsupportedOperationException("a library internal the code doesn't give")

    interface State {
        fun a(): Any?
    }
}
