// A merged one-argument lambda: kind 18 maps a selected note to its reminder fields (the selection's remind sheet,
// [captured] the ReminderChoice); its other bodies are not in the tree.
package app.ui.notes

open class ReminderFieldsLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = mapOf("reminder" to ReminderDialogs.toJson(captured as ReminderChoice?))
}
