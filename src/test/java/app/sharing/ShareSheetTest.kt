/*
 * Shows ShareSheet for one note in a bare ComponentActivity and drives it through the topmost
 * window's Board. The first part covers an owner's note: inviting (including the field's length
 * cap and a duplicate), resending and revoking an invite, removing a collaborator, then making,
 * copying, sending and stopping a public link. Each step is checked on the sheet and in the
 * server's stored note. The second part makes a note under the second account's session, switches
 * back, and has the first account leave it.
 */
package app.sharing

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.repository.CreateNoteAction
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Board
import testing.StandIn

/** The share sheet (ShareSheet as the editor opens it) on a note of the signed-in owner, then on one shared with her; the other account's view is the stand-in's. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    /**
     * Set by the sheet's leave callback; the last check waits on it.
     */
    private var left = false

    /**
     * The email is the lower-cased name followed by the test domain, and body()!! throws if
     * registration fails.
     */
    private fun register(name: String) = runBlocking {
        app.api.register(RegisterRequest(name, "${name.lowercase()}@x.test", "secret123", "UTC", "test")).body()!!
    }

    /**
     * Each call builds a new activity. The sheet is composed only once observeNote emits a
     * non-null note, and the idle lets the first frame run.
     */
    private fun show(id: String) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { app.noteRepository.observeNote(id).collectAsState(null).value?.let { ShareSheet(app, it, {}, { left = true }) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The sheet's window (the topmost) as the tests read it. */
    private fun sheet() = Board.top()

    /** Waits for the topmost window to show [words], following it when a new sheet's window comes on top. */
    private fun shows(vararg words: String): List<String> {
        // One overall deadline for the whole loop. Each round waits until the current window shows
        // every word or a different window comes on top; on a change it follows the new top
        // window, and it stops when the window is stable or time is up.
        val until = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        var b = sheet()
        while (true) {
            b.waitFor { b.words().containsAll(words.toList()) || sheet().root !== b.root }
            if (sheet().root === b.root || System.currentTimeMillis() > until) break
            b = sheet()
        }
        // The final assert fails with the words that were actually shown.
        return b.words().also { assertTrue(it.containsAll(words.toList())) }
    }

    /**
     * Waits for the word to leave the top window, then asserts it is gone.
     */
    private fun gone(word: String) = sheet().let { b -> b.waitFor { word !in b.words() }; assertFalse(word in b.words()) }

    /**
     * Taps the first clickable node, in tree order, whose own words include the text; first()
     * throws if none matches.
     */
    private fun tap(word: String) = sheet().let { b ->
        b.all().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && word in b.words(n) }.config[SemanticsActions.OnClick].action!!()
    }

    private fun type(text: String) {
        // Uses the first node that accepts SetText, which is the sheet's email field.
        sheet().all().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun invite(email: String) {
        type(email)
        tap("Send invite")
    }

    /**
     * Reads the note straight from the server's store; getValue throws if there is no such note.
     */
    private fun remote(id: String) = server.notes.getValue(id)

    @Test
    fun theOwnerInvitesRemovesAndSharesALinkThenACollaboratorLeaves() {
        val ann = runBlocking { StandIn.signUp(app) }
        val bob = register("Bob")
        runBlocking {
            CreateNoteAction(app.noteRepository(), JsonObject(mapOf("title" to JsonPrimitive("Trip"))), "n1").invoke()
            app.noteRepository.syncNow()
        }
        show("n1")
        shows("Ann (you), owner", "A", "Email address")

        // 300 characters are typed and the field must hold 255, so the field caps its input.
        type("a".repeat(300))
        assertEquals(255, sheet().all().firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }.length)
        invite("ann@x.test")
        // Inviting the signed-in owner's own email shows an error instead of adding anyone.
        shows("They’re already on this note.")
        invite("bob@x.test")
        shows("Bob", "B", "bob@x.test", "Remove Bob")
        // The server keeps collaborators as user ids, so the list must be exactly the second
        // account's id.
        assertEquals(listOf(bob.user.id), remote("n1").collaborators)
        invite("cal@x.test")
        shows("cal@x.test", "Invited")
        val sent = remote("n1").invites.single().sentAt
        tap("Resend invite to cal@x.test")
        // Resending must change the invite's sentAt on the server.
        sheet().waitFor { remote("n1").invites.single().sentAt != sent }
        assertTrue(remote("n1").invites.single().sentAt != sent)
        tap("Revoke invite for cal@x.test")
        gone("cal@x.test")
        assertTrue(remote("n1").invites.isEmpty())
        tap("Remove Bob")
        gone("Bob")
        assertTrue(remote("n1").collaborators.isEmpty())

        tap("Make link")
        val link = shows("Copy").first { it.startsWith(server.root) }
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clipboard is cleared first, so the read after the tap can only match if Copy put the
        // link there.
        clipboard.clearPrimaryClip()
        tap("Copy")
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Send")
        // Send starts an activity whose EXTRA_INTENT carries the link as EXTRA_TEXT.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))
        tap("Stop sharing")
        shows("Make link")
        // After stopping, the sheet offers Make link again and the server has no public slug.
        assertNull(remote("n1").publicSlug)

        // Bob's note, shared with Ann: she leaves it.
        runBlocking {
            // The second account's session is used to make a note and add the first account to it;
            // the first account's session is then restored and synced so the shared note arrives
            // locally.
            app.sessionStore.save(bob.token, bob.user)
            app.api.createNote(JsonObject(mapOf("id" to JsonPrimitive("b1"), "title" to JsonPrimitive("Plans"))))
            app.api.addCollaborators("b1", JsonObject(mapOf("email" to JsonPrimitive("ann@x.test"))))
            app.sessionStore.save(ann.token, ann.user)
            app.noteRepository.syncNow()
        }
        show("b1")
        val shown = shows("Ann (you)", "Bob, owner", "Leave")
        // On a note she doesn't own, the sheet has no invite field.
        assertFalse("Email address" in shown)
        tap("Leave")
        sheet().waitFor { left }
        assertTrue(left)
        assertTrue(remote("b1").collaborators.isEmpty())
        // Once she has left, the note is gone from the server's collaborators and from the local
        // store.
        assertNull(runBlocking { app.noteRepository.observeNote("b1").first() })
    }
}
