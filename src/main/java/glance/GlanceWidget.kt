package glance

/** A widget (a library internal; only its name is used). */
interface GlanceWidget {
    companion object {
        /** A deleted widget's session and state go (the real GlanceAppWidget.deleted; SuspendActionLambda 2). */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        suspend fun deleted(widget: androidx.glance.appwidget.GlanceAppWidget, context: android.content.Context, appWidgetId: Int) =
            widget.deleted(context, appWidgetId)
    }
}
