package contextmenu

import android.content.Context
import android.content.Intent
import compose.foundation.contextmenu.ContextMenuBuilder

object ProcessTextItems {
    /**
     * The text processing items (Android's ACTION_PROCESS_TEXT activities) for the selected part of the text:
     * each starts its activity with that part, read-only when the field isn't editable.
     */
    @JvmStatic
    fun addTo(builder: ContextMenuBuilder, context: Context, editable: Boolean, text: String, range: Long) {
        val selection = compose.text.TextRanges.range(range)
        val selected = text.substring(selection.min, selection.max)
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        for (info in context.packageManager.queryIntentActivities(query, 0)) {
            val label = info.loadLabel(context.packageManager).toString()
            builder.items.add(ContextMenuItem(label) {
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
