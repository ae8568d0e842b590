package scrollcapture

/** Scroll capture (a library internal): capture captures a session's rectangle. */
abstract class ScrollCapture {
    companion object {
        @JvmStatic
        suspend fun capture(capture: ScrollCapture, session: android.view.ScrollCaptureSession, bounds: androidx.compose.ui.unit.IntRect): Any? =
            throw UnsupportedOperationException("ScrollCapture: a library internal the code doesn't give")
    }
}
