package widget

import androidx.glance.appwidget.AppWidgetId
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A widget session (a library internal): its key, its event channel, whether it runs, its job, its widget (with the
 * content), its state definition, its id, its state, its options; reportError reports an error, updateGlance updates
 * it.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // AppWidgetId is internal
abstract class WidgetSession(@JvmField val key: String) {
    abstract val events: kotlinx.coroutines.channels.Channel<Any?>
    abstract val running: AtomicBoolean
    abstract val job: kotlinx.coroutines.Job
    abstract val widget: Widget
    abstract val stateDefinition: Any?
    abstract val id: AppWidgetId
    abstract val state: androidx.compose.runtime.MutableState<Any?>
    abstract val options: androidx.compose.runtime.MutableState<Any?>

    abstract fun reportError(context: android.content.Context, error: Throwable)

    abstract suspend fun updateGlance(): Any?

    class Widget(@JvmField val content: Any?)

    companion object {
        /** A new session for a widget id (the library gives it; the code only names it). */
        operator fun invoke(widget: glance.GlanceWidget, id: AppWidgetId, options: Any?, defaults: Int): WidgetSession =
            throw UnsupportedOperationException("WidgetSession: a library internal the code doesn't give")
    }
}
