/*
 * Two suspend actions for a pending invitation ask the note repository to resend or cancel it by
 * note and invite id. Each posts a confirmation message only when the repository returns true, so
 * a failed call shows nothing.
 */
package app.sharing

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.NoteInvite

internal suspend fun inviteAgain(
    app: TackApp,
    note: Note,
    invite: NoteInvite,
) {
    if (app.noteRepository.resendInvite(note.id, invite.id)) {
        app.registry.showMessage("Invitation sent again to ${invite.email}", null, null)
    }
}

internal suspend fun cancelInvite(
    app: TackApp,
    note: Note,
    invite: NoteInvite,
) {
    if (app.noteRepository.cancelShare(note.id, invite.id)) {
        app.registry.showMessage("Invitation cancelled. The link no longer works.", null, null)
    }
}
