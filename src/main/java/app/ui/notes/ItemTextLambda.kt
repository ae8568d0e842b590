package app.ui.notes

import com.velvedor.app.data.remote.ChecklistItem

/** An item's text (NoteSaveAction joins a checklist's items into a body with it). */
class ItemTextLambda(val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (item as ChecklistItem).text
}
