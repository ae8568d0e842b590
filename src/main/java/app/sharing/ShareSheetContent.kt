/*
 * Draws the share sheet from the values and states it is given. It lists collaborators with Leave
 * and Remove controls, then, for owners only, pending invites, an invite field with a send button,
 * and ShareSection. The invite text, error and sending flags are MutableState objects shared with
 * InviteTextLimiter, LinkKeyboardActions and share, so changes they make recompose this sheet.
 * Action objects are kept with remember, keyed on the values they capture.
 */
package app.sharing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import com.velvedor.app.data.remote.User
import app.notes.LeaveNoteAction
import app.notes.RemoveCollaboratorAction
import ui.theme.AppColors

@Composable
internal fun ColumnScope.ShareSheetContent(
    palette: AppColors,
    collaborators: List<Collaborator>,
    note: Note,
    canEdit: Boolean,
    inviteEmail: String?,
    app: TackApp,
    inviteCode: String,
    currentUser: State<User?>,
    onRemove: () -> Unit,
    inviteText: MutableState<String>,
    inviteError: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    val p = palette
    // Owner status comes from the note, not from the collaborator list, and it gates remove
    // buttons, the invite list and the invite form.
    val isOwner = note.isOwner
    Column(
        Modifier.padding(horizontal = 20.dp).navigationBarsPadding().imePadding().padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Share", color = p.text, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(6.dp))
        for (c in collaborators) {
            // The current user's id is matched against each row, and this drives both the "(you)"
            // tag and the Leave button.
            val me = currentUser.value?.id == c.userId
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // With a blank display name the email is used, both for the avatar and for the
                // label.
                Avatar(c.displayName.ifBlank { c.email })
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    // For example, a row with a blank display name, the current user's id and role
                    // "member" reads "<email> (you)", while an owner named Sam who is also the
                    // current user reads "Sam (you), owner".
                    val label = buildString {
                        append(c.displayName.ifBlank { c.email })
                        if (me) {
                            append(" (you)")
                        }
                        if (c.role == "owner") {
                            append(", owner")
                        }
                    }
                    Text(
                        label,
                        color = p.text,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    // The email line appears only when a display name is present, because
                    // otherwise the label already shows the email.
                    if (c.displayName.isNotBlank()) {
                        Text(
                            c.email,
                            color = p.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Owners may remove others; anyone but the owner may leave
                if (c.role != "owner" && (isOwner || me)) {
                    if (me) {
                        TextButton(
                            onClick = remember(app, note, c, onRemove) { LeaveNoteAction(app, note, c, onRemove) },
                        ) {
                            Text("Leave", color = p.error)
                        }
                    } else {
                        IconButton(
                            onClick = remember(app, note, c) { RemoveCollaboratorAction(app, note, c, 4) },
                        ) {
                            Icon(
                                Icons.Outlined.Close,
                                contentDescription = "Remove ${c.displayName.ifBlank { c.email }}",
                                tint = p.textSecondary,
                            )
                        }
                    }
                }
            }
        }
        if (isOwner) {
            // Pending invites are listed only for owners, one row each, with a mail icon in place
            // of an avatar.
            for (inv in note.invites) {
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier.size(36.dp).clip(CircleShape).background(p.surfaceVariant),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Outlined.Mail, null, modifier = Modifier.size(18.dp), tint = p.textSecondary)
                    }
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            inv.email,
                            color = p.text,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Expired invites are labelled "Expired" in the error colour, and all
                        // others read "Invited".
                        val exp = inv.expired
                        Text(
                            if (exp) "Expired" else "Invited",
                            color = if (exp) p.error else p.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Resend and revoke build the same InviteAction and differ only in the last
                    // argument, 1 for resend and 0 for revoke.
                    IconButton(onClick = remember(app, note, inv) { InviteAction(app, note, inv, 1) }) {
                        Icon(
                            Icons.Outlined.Refresh,
                            contentDescription = "Resend invite to ${inv.email}",
                            tint = p.textSecondary,
                        )
                    }
                    IconButton(onClick = remember(app, note, inv) { InviteAction(app, note, inv, 0) }) {
                        Icon(
                            Icons.Outlined.Close,
                            contentDescription = "Revoke invite for ${inv.email}",
                            tint = p.textSecondary,
                        )
                    }
                }
            }
        }
        // The invite form sits in its own owner check, placed after the invite list.
        if (isOwner) {
            OutlinedTextField(
                value = inviteText.value,
                onValueChange = remember { InviteTextLimiter(inviteText, inviteError, 0) },
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                placeholder = { Text("Email address") },
                supportingText = {
                    val message = inviteError.value ?: inviteEmail
                    if (message != null) {
                        Text(message, color = p.error)
                    }
                },
                isError = inviteError.value != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Send,
                ),
                keyboardActions = KeyboardActions(
                    onSend = remember(canEdit, inviteEmail, app, note, inviteCode) {
                        // The keyboard Send path calls share without the enabled check that the
                        // button applies.
                        LinkKeyboardActions(
                            canEdit,
                            inviteEmail,
                            app,
                            sending,
                            inviteError,
                            note,
                            inviteCode,
                            inviteText,
                        )
                    },
                ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = p.text,
                    focusedBorderColor = p.text,
                    unfocusedBorderColor = p.outline,
                ),
            )
            Button(
                onClick = remember(canEdit, inviteEmail, app, note, inviteCode) {
                    { share(canEdit, inviteEmail, app, sending, inviteError, note, inviteCode, inviteText) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canEdit && inviteEmail == null && !sending.value,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = p.text, contentColor = p.background),
            ) {
                // The spinner replaces the label while sending is true, and the button is disabled
                // during that time too.
                if (sending.value) {
                    CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text("Send invite")
                }
            }
            // ShareSection is drawn only inside the owner block, after the invite button.
            ShareSection(app, note)
        }
    }
}
