@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateReceiver is internal

package app.widget.action

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager

/** The Glance widget manager (the real one): c records a receiver and its widget. */
class V(context: Context) {
    @JvmField val real = GlanceAppWidgetManager(context)

    suspend fun c(receiver: Z_2, widget: GlanceAppWidget) = real.updateReceiver(receiver, widget)
}
