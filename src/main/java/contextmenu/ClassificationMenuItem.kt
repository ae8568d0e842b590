package contextmenu

import android.content.Context
import android.view.textclassifier.TextClassification

/**
 * A classification's menu item: its action at index, or for -1 the classification's own label, intent or
 * click listener.
 */
class ClassificationMenuItem(context: Context, classification: TextClassification, index: Int) : ContextMenuItem(
    if (index < 0) classification.label.toString() else classification.actions[index].title.toString(),
    {
        if (index >= 0) {
            classification.actions[index].actionIntent.send()
        } else if (classification.intent != null) {
            context.startActivity(classification.intent)
        } else {
            @Suppress("DEPRECATION")
            classification.onClickListener?.onClick(null)
        }
    },
)
