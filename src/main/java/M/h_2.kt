package M

import android.content.Context
import android.view.textclassifier.TextClassification

/**
 * A classification's menu item: its action at index, or for -1 the classification's own label, intent or
 * click listener.
 */
class h_2(context: Context, classification: TextClassification, index: Int) : c_2(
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
