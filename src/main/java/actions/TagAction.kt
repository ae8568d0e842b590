package actions

/** A label chip's tap (kind 7, ContentLambda 2): [onToggle] with its [tag]. */
class TagAction(val kind: Int, val onToggle: Function1<Any?, Any?>, val tag: Any?) : () -> Unit {
    override fun invoke() {
        onToggle(tag)
    }
}
