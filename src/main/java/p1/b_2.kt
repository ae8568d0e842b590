package p1

/** Popup helpers (library internals): h, the frame callback of the popup's position check. */
object b_2 {
    @JvmField val h: (Long) -> Unit = {}
}
