package W0

/** Scroll capture (a library internal): a captures a session's rectangle. */
abstract class d_2 {
    companion object {
        @JvmStatic
        suspend fun a(capture: d_2, session: android.view.ScrollCaptureSession, bounds: androidx.compose.ui.unit.IntRect): Any? =
            throw UnsupportedOperationException("d_2: a library internal the code doesn't give")
    }
}
