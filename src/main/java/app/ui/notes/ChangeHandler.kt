package app.ui.notes

import dictation.DictationManager

internal class ChangeHandler(val dictation: DictationManager, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> return DisposeAction(0, dictation)
            else -> {
                // Every kind other than 0 expects a Float. Null or any other type fails the cast with
                // an exception.
                val level = obj as Float
                dictation.level.value = level
                return Unit
            }
        }
    }
}
