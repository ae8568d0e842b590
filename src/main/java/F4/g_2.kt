package F4

/** A widget (a library internal; only its name is used). */
interface g_2 {
    companion object {
        /** A deleted widget's session and state go (the real GlanceAppWidget.deleted; SuspendActionLambda 2). */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        suspend fun d(widget: androidx.glance.appwidget.GlanceAppWidget, context: android.content.Context, appWidgetId: Int) =
            widget.deleted(context, appWidgetId)
    }
}
