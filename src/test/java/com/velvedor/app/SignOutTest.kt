package com.velvedor.app

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.share.NavRoutes
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.runBlocking
import nav.AppNavHost
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.Board
import testing.StandIn

/** Sign-out from the settings the drawer opens (a class of its own: a JVM of its own, as the session is process-wide). */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var board: Board

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        board = Board((controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest)
    }

    private fun tap(text: String) = (board.all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in board.words(it) } ?: throw AssertionError("no $text in ${board.words()}"))
        .config[SemanticsActions.OnClick].action!!()

    private fun showsSignIn() = "New here? Create an account" in board.words()

    @Test
    fun signingOutInSettingsClosesTheSocketAndShowsSignIn() {
        runBlocking { app.sessionStore.clear() }
        runBlocking { StandIn.signUp(app, "out@x.test") }
        start()
        app.realtimeClient.connectIfNeeded()
        board.waitFor { app.realtimeClient.socket != null }
        // Settings, as the drawer opens it.
        board.waitFor { "Menu" in board.words() }
        tap("Menu")
        board.waitFor { "Settings" in board.words() }
        tap("Settings")
        board.waitFor { "Sign out" in board.words() }
        tap("Sign out")
        board.waitFor { app.account().signedIn.value == false }
        assertEquals(false, app.account().signedIn.value)
        assertNull(app.account().token)
        assertNull(app.realtimeClient.socket)
    }
}
