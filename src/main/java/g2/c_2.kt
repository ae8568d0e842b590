@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // AppWidgetId is internal

package g2

import androidx.glance.appwidget.AppWidgetId

/** A widget's Glance id (the real AppWidgetId): a its app widget id. */
class c_2(@JvmField val a: Int) {
    val real: androidx.glance.GlanceId get() = AppWidgetId(a)
}
