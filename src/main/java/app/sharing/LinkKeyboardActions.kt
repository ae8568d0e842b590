/*
 * Adapts the keyboard's Send action to the same share call the invite button makes, passing along
 * the values captured when it was built.
 */
package app.sharing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

class LinkKeyboardActions(
    private val canEdit: Boolean,
    private val email: String?,
    private val app: TackApp,
    private val sending: MutableState<Boolean>,
    private val inviteError: MutableState<String?>,
    private val note: Note,
    private val inviteCode: String,
    private val inviteText: MutableState<String>,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // The keyboard scope is ignored, and the mutable states are read only when share runs.
        share(canEdit, email, app, sending, inviteError, note, inviteCode, inviteText)
    }
}
