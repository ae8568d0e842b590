/*
 * Captures the arguments of share as a no-argument callback, so a click handler can start the link
 * request. Invoking it passes every field unchanged to share, which decides whether anything
 * starts.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note

internal class ShareLinkAction(
    private val canCreateLink: Boolean,
    private val link: String?,
    private val app: TackApp,
    private val sendingState: MutableState<Boolean>,
    private val linkState: MutableState<String?>,
    private val note: Note,
    private val email: String?,
    private val invitedState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        share(canCreateLink, link, app, sendingState, linkState, note, email, invitedState)
    }
}
