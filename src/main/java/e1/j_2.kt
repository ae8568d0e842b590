// A merged one-argument lambda: kind 18 maps a selected note to its reminder fields (the selection's remind sheet,
// [captured] the ReminderDraft); its other bodies are not in the tree.
package e1

open class j_2(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = mapOf("reminder" to app.ui.notes.ReminderDialogs.toJson(captured as app.ui.notes.ReminderDraft?))
}
