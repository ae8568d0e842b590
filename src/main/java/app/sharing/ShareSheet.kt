/*
 * Builds the sharing UI for a note: a public-link section, letter avatars and a bottom sheet of
 * collaborators and invitations. ShareSheet derives the collaborator list and the normalized
 * email, with its duplicate message and pattern check, then hands these and its remembered states
 * to ShareSheetContent inside a ModalBottomSheet. ShareSection shows a create button or the link
 * with its actions, depending on note.publicUrl. share is the guard that starts one link request
 * at a time on the app scope.
 */
package app.sharing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ShareTextAction
import app.ui.PaletteLabel
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Collaborator
import com.velvedor.app.data.remote.Note
import ui.theme.ThemeColors
import kotlinx.coroutines.launch
import geometry.BoxedColor
import compose.call

/**
 * The public link of a note: a read-only page for people without an account. Offers to create
 * the link, or shows it with actions for it.
 */
@Composable
internal fun ShareSection(
    app: TackApp,
    note: Note,
) {
    val palette = ThemeColors.LocalColors.current
    val context = LocalContext.current
    // Both PublicLinkAction instances get this state, and their buttons are disabled while it is
    // true; remember keeps it across recompositions.
    val sharingState = remember { mutableStateOf(false) }
    // Every branch below turns on this value: null shows the create button, and non-null shows the
    // URL with three buttons.
    val link = note.publicUrl
    HorizontalDivider(
        Modifier.padding(top = 18.dp, bottom = 12.dp),
        color = palette.divider,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(palette.iconBackground),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Outlined.Link,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = palette.textSecondary,
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the icon and the optional button leave.
        Column(Modifier.weight(1f)) {
            Text(
                if (link != null) {
                    "Anyone with the link can read this"
                } else {
                    "Share a link"
                },
                color = palette.textPrimary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                if (link != null) {
                    "Read only, and always the latest version."
                } else {
                    "A read-only page for people without an account."
                },
                color = palette.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (link == null) {
            // Kind 0 is used only here, where no link exists yet; kind 1 is used beside an
            // existing link.
            Button(
                onClick = PublicLinkAction(app, sharingState, note, context, 0),
                enabled = sharingState.value.not(),
            ) { PaletteLabel(palette, 9) }
        }
    }
    // The 48dp start used below is the 36dp icon plus the 12dp spacer, so the URL lines up under
    // the titles.
    if (link != null) {
        // The link exists: show it, with the actions for it underneath.
        Text(
            link,
            Modifier.padding(start = 48.dp, top = 6.dp),
            color = palette.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(Modifier.padding(start = 40.dp)) {
            Button(onClick = CopyOrSignInAction(context, link, app)) { PaletteLabel(palette, 10) }
            Button(onClick = ShareTextAction(7, context, link)) { PaletteLabel(palette, 11) }
            // Pushes the kind 1 button to the end of the row, away from the other two.
            Spacer(Modifier.weight(1f))
            Button(
                onClick = PublicLinkAction(app, sharingState, note, context, 1),
                enabled = sharingState.value.not(),
            ) { PaletteLabel(palette, 12) }
        }
    }
}

/** ShareSection on the files' composer (ActionHandler kind 6). */
@JvmName("ShareSectionOnComposer") // beside the composable ShareSection, which compiles to the same parameters
internal fun ShareSection(app: TackApp, note: Note, composer: Composer, changed: Int) = composer.call { ShareSection(app, note) }

private val EMAIL_PATTERN = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$".toRegex()

/**
 * A coloured circle with the first letter of the name. Colour comes from the name, so the same
 * person keeps the same colour.
 */
@Composable
internal fun AvatarLetter(
    name: String,
    size: Dp = 36.dp,
) {
    val colors =
        longArrayOf(
            0xFF5B6CFFL,
            0xFF0E9F6EL,
            0xFFD97706L,
            0xFFDB2777L,
            0xFF7C3AEDL,
            0xFF0891B2L,
            0xFFDC2626L,
            0xFF4B5563L,
        )
    // Lowercasing gives Ann and ann the same colour. The and with Int.MAX_VALUE clears the sign
    // bit so a negative hash still yields an index: -3 becomes 2147483645, and 2147483645 % 8 = 5.
    val background =
        Color(
            colors[(name.lowercase().hashCode() and Int.MAX_VALUE) % colors.size],
        )
    Box(
        Modifier
            .size(size)
            .clip(CircleShape)
            .background(background),
        contentAlignment = Alignment.Center,
    ) {
        // A blank name gives an empty letter. The font is 42% of the circle, about 15sp at the
        // 36dp default.
        Text(
            name.trim().take(1).uppercase(),
            color = BoxedColor(BoxedColor.white).color,
            fontSize = (size.value * 0.42f).sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/** AvatarLetter, as ShareSheetContent calls it. */
@Composable
internal fun Avatar(name: String) = AvatarLetter(name)

/**
 * Who can read this note and the invitations, in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSheet(
    app: TackApp,
    note: Note,
    onDismiss: () -> Unit,
    onLeft: () -> Unit,
) {
    val palette = ThemeColors.LocalColors.current
    // Collecting as state recomposes the sheet when the signed-in user changes, which can change
    // the fallback list below.
    val currentUser = app.sessionStore.currentUser.collectAsState()
    val emailState = remember { mutableStateOf("") }
    val messageState = remember { mutableStateOf<String?>(null) }
    val sendingState = remember { mutableStateOf(false) }
    // Without a collaborator list the note is only the signed-in user's.
    var collaborators: List<Collaborator> = note.collaborators
    // With nobody signed in, the fallback is an empty list.
    if (collaborators.isEmpty()) {
        collaborators =
            currentUser.value?.let { listOf(Collaborator(it.id, it.name, it.email)) } ?: emptyList()
    }
    val email = emailState.value.trim().lowercase()
    // The first matching case wins, so a collaborator is reported before an invite. Accepted
    // invites are ignored, and an empty field gives no message.
    val emailProblem =
        when {
            email.isEmpty() -> null
            collaborators.any { it.email.lowercase() == email } -> "They’re already on this note."
            note.invites.any { it.email.lowercase() == email && !it.accepted } ->
                "They’re already invited. Send it again below if they can’t find the email."
            else -> null
        }
    // This check is separate from emailProblem, so an address can match the pattern and still be
    // flagged as a duplicate.
    val isValidEmail = EMAIL_PATTERN.matches(email)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = palette.sheetBackground,
    ) {
        // The three remembered states go down, so changes made by the content are read here on the
        // next recomposition.
        ShareSheetContent(
            palette,
            collaborators,
            note,
            isValidEmail,
            emailProblem,
            app,
            email,
            currentUser,
            onLeft,
            emailState,
            messageState,
            sendingState,
        )
    }
}

// Starts the request in the app scope, at most one at a time.
internal fun share(
    canCreateLink: Boolean,
    link: String?,
    app: TackApp,
    sendingState: MutableState<Boolean>,
    linkState: MutableState<String?>,
    note: Note,
    email: String?,
    invitedState: MutableState<String>,
) {
    // Starts only when a link may be created, none exists yet and no request is marked running;
    // otherwise nothing happens.
    if (canCreateLink && link == null && sendingState.value.not()) {
        // Set before the launch, so a second call right after this one fails the guard.
        sendingState.value = true
        linkState.value = null
        // Runs in app.appScope rather than a composition scope, and SuspendTask receives the
        // states it may update.
        app.appScope.launch { SuspendTask(app, note, email, linkState, invitedState, sendingState) }
    }
}
