/*
 * Drives LabelsScreen inside a Robolectric ComponentActivity by walking the Compose semantics tree
 * straight from the ViewRootForTest, with no Compose test rule. Small helpers flatten the tree,
 * pick out texts and buttons, and fire the SetText, OnImeAction and OnClick actions. waitFor polls
 * a value while advancing the main looper. After each step the test checks the server's labels,
 * read under the server's lock, and the local database. Switching the account's plan and
 * refreshing the user is what makes the auto-label button and hint appear.
 */
package app.labels

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.StandIn

/** The labels screen: a label is made and renamed on the server; only a Pro user is offered auto-label and turns it on. */
@RunWith(RobolectricTestRunner::class)
class LabelsScreenTest {
    companion object {
        /**
         * One server, started by the class rule, serves every test in this class.
         */
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var root: ViewRootForTest
    /**
     * The hint's exact text is used as the marker that auto-label is on offer; any change in the
     * screen's wording breaks both checks.
     */
    private val hint = "Tap the sparkle on a label to have new notes like the ones under it labelled by themselves."

    /**
     * Preorder walk: each node comes before its children. The unmerged tree keeps each node's own
     * config, so a text or action is found on the node that carries it.
     */
    private fun all(node: SemanticsNode = root.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    /**
     * A node may carry several Text entries; orEmpty gives nothing for nodes without any.
     */
    private fun texts() = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    /**
     * Only nodes whose Role is Button count, so other clickable nodes don't change the counts
     * below.
     */
    private fun buttons() = all().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun idle() {
        // Runs main-looper tasks due in the next 20 ms, then forces measure and layout so the
        // semantics tree reflects any recomposition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root.measureAndLayoutForTest()
    }
    /**
     * Matches the whole editable text exactly and throws NoSuchElementException when no field has
     * it.
     */
    private fun field(text: String) = all().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    private fun enter(old: String, new: String) {
        // The idle between setting the text and the IME action is needed because field(new) can
        // only find the field once it shows the new text.
        field(old).config[SemanticsActions.SetText].action!!(AnnotatedString(new))
        idle()
        field(new).config[SemanticsActions.OnImeAction].action!!()
    }
    /**
     * The copy is taken under server.lock because the server's own threads change its labels; each
     * label becomes a (name, auto) pair.
     */
    private fun serverLabels() = synchronized(server.lock) { server.labels.values.map { it.name to it.auto } }
    /**
     * Reads until done holds or WAIT_LIMIT_MS runs out, idling and sleeping 20 ms between reads so
     * background work can progress. It then asserts on the last value, which is named in the
     * failure message.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        var value = read()
        while (!done(value) && System.currentTimeMillis() < end) { idle(); Thread.sleep(20); value = read() }
        assertTrue("not reached: $value", done(value))
        return value
    }

    @Test
    fun makesAndRenamesALabelAndOnlyAProUserTurnsOnAutoLabel() {
        runBlocking {
            // Signing up before the activity starts means the screen opens with the account
            // already signed in.
            StandIn.signUp(app)
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LabelsScreen(app) {} }
        // The content view's first child is the Compose view, and its first child is taken as the
        // ViewRootForTest; the casts throw if that nesting differs.
        root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        idle()

        // The field with empty text is the new-label field; entering a name there creates the
        // label.
        enter("", "Work")
        waitFor(::serverLabels) { it == listOf("Work" to false) }
        // After creation the empty new-label field must come first in tree order, then the field
        // for the new label.
        waitFor({ all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }) { it == listOf("", "Work") }
        enter("Work", "Office")
        waitFor(::serverLabels) { it == listOf("Office" to false) }
        // first() takes the database's current list, so the rename is checked locally as well as
        // on the server.
        waitFor({ runBlocking { app.database.observeLabels().first() }.map { it.name } }) { it == listOf("Office") }
        // Free: back and delete only, no sparkle and no hint.
        waitFor({ buttons().size }) { it == 2 }
        assertTrue(hint !in texts())

        // The plan changes only on the server; refreshUser pulls it into the app so the screen can
        // recompose.
        server.setPlan("ann@x.test", "pro")
        runBlocking { app.settingsRepository.refreshUser() }
        waitFor(::texts) { hint in it }
        // Relies on tree order: the second Button node is taken to be the one that turns
        // auto-label on, as the next two waits check.
        buttons()[1].config[SemanticsActions.OnClick].action!!()
        waitFor(::serverLabels) { it == listOf("Office" to true) }
        // singleOrNull makes a second label fail the check as well as a wrong flag.
        waitFor({ runBlocking { app.database.observeLabels().first() } }) { it.singleOrNull()?.auto == true }
    }
}
