package contextmenu

import android.content.Context
import android.content.Intent

object ProcessTextItems {
    /**
     * The text processing items (Android's ACTION_PROCESS_TEXT activities) for the selected part of the text:
     * each starts its activity with that part, read-only when the field isn't editable.
     */
    @JvmStatic
    fun addTo(builder: L.a_2, context: Context, editable: Boolean, text: String, range: Long) {
        val selection = a1.D_2.range(range)
        val selected = text.substring(selection.min, selection.max)
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        for (info in context.packageManager.queryIntentActivities(query, 0)) {
            val label = info.loadLabel(context.packageManager).toString()
            builder.a.a(ContextMenuItem(label) {
                context.startActivity(
                    Intent(query).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, selected)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            })
        }
    }
}
