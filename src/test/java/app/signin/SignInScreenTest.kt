/*
 * Drives the sign-in composable inside a Robolectric activity against one StandInServer shared by
 * the whole class. Fields and buttons are found in the unmerged semantics tree, and their SetText
 * and OnClick actions are invoked directly instead of sending touches. showSignIn must run first
 * in each test: it clears the stored session, registers the email with a known password, mounts
 * SignInScreen and captures the view root that every lookup reads. The velvedor.google property
 * steers the Google button: unset, it shows a failure message; set to "email:name", it signs in as
 * that email. The signedIn flag flips when the screen's callback runs.
 */
package app.signin

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import testing.StandIn

/** The sign-in gate against the stand-in, through SignInScreen's semantics. */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandIn.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            // Both properties are cleared after shutdown so later test classes in the same JVM
            // start without them.
            server.shutdown()
            System.clearProperty("velvedor.server")
            System.clearProperty("velvedor.google")
        }
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private var signedIn = false
    /**
     * Assigned in showSignIn. Calling tree, type or tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: ViewRootForTest

    /**
     * Pre-order flattening: a root with children A (whose child is A1) and B yields [root, A, A1,
     * B].
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    /**
     * Gathers every Text value in the subtree, so a button matches by the label on its inner text
     * node. A node with no Text adds nothing because of orEmpty.
     */
    private fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The unmerged tree keeps a clickable parent and its child text as separate nodes, so both are
     * reachable.
     */
    private fun tree() = root.semanticsOwner.unmergedRootSemanticsNode
    private fun type(label: String, text: String) {
        // Takes the first node in pre-order that accepts SetText and whose subtree shows the
        // label. Throws NoSuchElementException if there is none.
        all(tree()).first { it.config.getOrNull(SemanticsActions.SetText) != null && label in texts(it) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }
    /**
     * Unlike type, this does not idle; callers follow it with waitFor, which does.
     */
    private fun tap(text: String) = all(tree()).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }.config[SemanticsActions.OnClick].action!!()
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        // Each pass idles the main looper and then sleeps 20 ms, so work on other threads, such as
        // calls to the server, can finish.
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // A timeout surfaces as an assertion failure instead of a silent return.
        assertTrue(done())
    }

    /** Registers [email] with a password on the stand-in, signed out here, and shows the sign-in screen. */
    private fun showSignIn(email: String) {
        runBlocking {
            // DataStore keeps one store per process: an earlier test's session would still be there.
            app.sessionStore.clear()
            app.api.register(RegisterRequest("Ann", email, "secret123", "UTC", "test"))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SignInScreen(app) { signedIn = true } }
        // The content frame's first child is the compose view, and that view's first child is the
        // root that exposes semantics.
        root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        idle()
    }

    @Test
    fun signsInWithEmailAndPassword() {
        showSignIn("ann@x.test")
        // No Google account on this phone (the stand-in's velvedor.google unset): a message, and the form stays.
        System.clearProperty("velvedor.google")
        tap("Continue with Google")
        waitFor { "Google sign-in didn’t work on this phone. Sign in with your email instead, or try again." in texts(tree()) }

        type("Email", "ann@x.test")
        type("Password", "wrong-one")
        tap("Sign in")
        waitFor { "That email and password don’t match." in texts(tree()) }
        // A rejected password must leave no token behind.
        assertNull(app.account().token)

        type("Password", "secret123")
        tap("Sign in")
        waitFor { signedIn }
        assertEquals(app.account().token, app.sessionStore.token)
        assertTrue(app.account().token!!.isNotEmpty())
    }

    @Test
    fun googleSignInOfANewEmailMakesItsAccount() {
        showSignIn("carl@x.test")
        System.setProperty("velvedor.google", "new@x.test:New")
        tap("Continue with Google")
        waitFor { signedIn }
        // The token now held is for the Google email, not the one registered in showSignIn.
        assertEquals("new@x.test", runBlocking { app.api.getCurrentUser() }.data.email)
    }

    @Test
    fun googleSignInJoinsTheExistingAccount() {
        showSignIn("bob@x.test")
        // The browser path opens the stand-in's sign-in page with the challenge of a stored verifier.
        tap("Use the browser instead")
        // Robolectric records started activities instead of launching them, so the next one's data
        // is the page opened in the browser.
        val page = shadowOf(app).nextStartedActivity.data!!
        assertEquals("/auth/app/start", page.path)
        assertEquals("google", page.getQueryParameter("provider"))
        assertTrue(app.getSharedPreferences("signin", 0).getString("verifier", null)!!.length == 43)

        System.setProperty("velvedor.google", "bob@x.test:Bob")
        tap("Continue with Google")
        // The Google email matches the registered account, so the screen asks for that account's
        // password instead of signing straight in.
        waitFor { texts(tree()).any { it.startsWith("There’s already a Tack Notes account for bob@x.test.") } }
        type("Password", "secret123")
        tap("Join and sign in")
        waitFor { signedIn }
        assertTrue(app.account().token!!.isNotEmpty())
    }
}
