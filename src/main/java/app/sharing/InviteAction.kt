/*
 * Turns an invite button's press into a coroutine on the app's scope, so invoke returns before the
 * invite is sent again or cancelled.
 */
package app.sharing

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteInvite
import kotlinx.coroutines.launch

/** An invite's buttons: kind 1 sends it again, 0 revokes it. */
internal class InviteAction(
    private val app: TackApp,
    private val note: Note,
    private val invite: NoteInvite,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1 cancels the invite, not only 0.
        app.appScope.launch { if (kind == 1) inviteAgain(app, note, invite) else cancelInvite(app, note, invite) }
    }
}
