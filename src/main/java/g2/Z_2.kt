package g2

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope

/** A Glance widget receiver (the real GlanceAppWidgetReceiver): a records it and its widget with the widget manager. */
abstract class Z_2 : GlanceAppWidgetReceiver() {
    companion object {
        @JvmStatic
        suspend fun a(receiver: Z_2, scope: CoroutineScope, context: Context): Any? =
            app.widget.action.V(context).c(receiver, receiver.glanceAppWidget)
    }
}
