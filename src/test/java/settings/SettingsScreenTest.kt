package settings

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.share.NavRoutes
import app.update.install.Ready
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import nav.AppNavHost
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Board
import testing.StandIn

/** The settings route: a setting saved on the server and in the session (or rolled back when refused) */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    companion object {
        /**
         * The server lives for the whole class, so accounts and releases made by one test stay
         * visible to the others.
         */
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    /** Signs [email] up and opens the settings route. */
    private fun open(email: String): Board {
        runBlocking {
            // Clears the session first, so an account an earlier test left signed in doesn't carry
            // over.
            app.sessionStore.clear()
            app.authRepository.register("Ann", email, "secret123")
            app.sessionStore.loadToken()
        }
        // Assigned only during the first composition; reading it before that composition runs
        // would throw.
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            MaterialTheme {
                AppNavHost(navController, null, null, null, null, null, null) { composable("settings", content = NavRoutes(app, navController, 0)) }
            }
        }
        // Runs the first composition, so navController is set and its graph built before navigate
        // is called.
        shadowOf(Looper.getMainLooper()).idle()
        navController.navigate("settings")
        return Board((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
    }

    @Test
    fun choosingDarkSavesTheTheme() {
        val board = open("ann@s.test")
        board.click("Dark")
        // The save happens asynchronously, so the check asks the server again on each pass until
        // the theme reads "dark".
        board.waitFor { runBlocking { app.api.getCurrentUser() }.data.settings.theme == "dark" }
        assertEquals("dark", runBlocking { app.api.getCurrentUser() }.data.settings.theme)
        // The session's own copy of the user must change too, not only the server's.
        assertEquals("dark", app.sessionStore.currentUser.value!!.settings.theme)
    }

    @Test
    fun checkForUpdatesFetchesANewerRelease() {
        // Published before the screen opens, so the check below finds it.
        server.publishRelease(36, "0.36.0", "Faster sync")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(app) {} }
        val board = Board.of(activity)
        board.click("Check for updates")
        board.waitFor { "A new version is ready. It installs when you leave the app, or tap Update on the board." in board.words() }
        // The cast fails the test unless the updater ended in Ready.
        assertEquals("Faster sync", (app.updater().state.value as Ready).release.notes)
    }

    @Test
    fun aRefusedSettingIsRolledBackWithTheMessage() = runBlocking {
        // signUp runs first and saves the real token; save then overwrites it with one the server
        // refuses.
        app.sessionStore.save("not-a-token", StandIn.signUp(app).user)
        // UNDISPATCHED starts collecting at once, before updateSetting runs, so a message sent
        // during the update is not missed.
        val message = async(start = CoroutineStart.UNDISPATCHED) { app.messages.first() }
        app.settingsRepository.updateSetting("layout", JsonPrimitive("list"))
        assertEquals("That setting couldn’t be saved.", message.await().text)
        // Still "grid" after the refusal, so the change was not kept in the session.
        assertEquals("grid", app.sessionStore.stateFlow.first()!!.settings.layout)
    }
}
