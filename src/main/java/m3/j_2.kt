package m3

import androidx.compose.ui.graphics.FilterQuality

/**
 * Coil's async image painter (a library internal, TaskCoroutine 3 only): u its preview handler, t its filter
 * quality; j builds its request, k sets its state.
 */
abstract class j_2 {
    abstract val u: Handler?
    abstract val t: FilterQuality

    abstract fun request(request: Any?, preview: Boolean): z3.g_2

    abstract fun update(state: i)

    fun interface Handler {
        suspend fun a(loader: Any?, request: z3.g_2): Any?
    }

    companion object {
        @JvmStatic fun j(painter: j_2, request: Any?, preview: Boolean) = painter.request(request, preview)

        @JvmStatic fun k(painter: j_2, state: i) = painter.update(state)
    }
}
