package app.widget.action

/** A Glance widget receiver (the real GlanceAppWidgetReceiver). */
typealias Z_2 = androidx.glance.appwidget.GlanceAppWidgetReceiver
