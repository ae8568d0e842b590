package app.ui.notes

import androidx.compose.runtime.DisposableEffectResult

/** A DisposableEffect's result: kind 0 stops dictation (ChangeHandler's, when the editor goes); kind 2 lets go of a slot
 *  holder's content; the other kinds hold [owner] only. */
class DisposeAction(val kind: Int, val owner: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) (owner as dictation.DictationManager).stopListening()
        if (kind == 2) (owner as D.U_2).c = null
    }
}
