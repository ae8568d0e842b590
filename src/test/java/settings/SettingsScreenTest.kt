package settings

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.share.NavRoutes
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import nav.AppNavHost
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** On the settings route, tapping the Dark theme saves it on the server and in the session's user. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    private fun texts(node: SemanticsNode): List<String> = all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun choosingDarkSavesTheTheme() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking {
            app.sessionStore.clear()
            app.authRepository.register("Ann", "ann@s.test", "secret123")
            app.sessionStore.loadToken()
        }
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            MaterialTheme {
                AppNavHost(navController, null, null, null, null, null, null) { composable("settings", content = NavRoutes(app, navController, 0)) }
            }
        }
        idle()
        navController.navigate("settings")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun dark() = all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it) == listOf("Dark") }
        var end = System.currentTimeMillis() + 10_000
        while (dark() == null && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        dark()!!.config[SemanticsActions.OnClick].action!!()
        end = System.currentTimeMillis() + 10_000
        while (runBlocking { app.api.getCurrentUser() }.data.settings.theme != "dark" && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertEquals("dark", runBlocking { app.api.getCurrentUser() }.data.settings.theme)
        assertEquals("dark", app.sessionStore.currentUser.value!!.settings.theme)
    }
}
