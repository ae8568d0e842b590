package popupwindow

/** Popup helpers (library internals): the frame callback of the popup's position check. */
object PopupFrames {
    @JvmField val positionCheck: (Long) -> Unit = {}
}
