package app.ui.notes

import dictation.DictationManager

internal class ChangeHandler(val owner: DictationManager, val t: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (t) {
            0 -> return DisposeAction(0, owner)
            else -> {
                // Every t other than 0 expects a Float. Null or any other type fails the cast with
                // an exception.
                val amp = obj as Float
                owner.level.value = amp
                return Unit
            }
        }
    }
}
