package app.widget.session

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlin.coroutines.Continuation

/** One placed widget's update (WidgetCoroutine 12): the receiver's widget drawn again for its id. */
class WidgetUpdate(val updater: Any?, val context: Any?, val id: Int, completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        val context = context as Context
        return (updater as GlanceAppWidgetReceiver).glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(id))
    }
}
