/*
 * Starts MainActivity through a Robolectric ActivityController against the class-wide StandIn
 * server and reads the screen through Board; the sign-in gate counts as shown only when its
 * account-creation text is present. Each test clears the stored session first, so it does not
 * depend on what other tests left. A refused token is produced by expiring the account's tokens on
 * the server and requesting a sync, and the forced update by setting the server's outdated flag.
 * The browser test follows the sign-in page by hand and hands its redirect back to the activity as
 * a VIEW intent.
 */
package com.velvedor.app

import android.content.Intent
import android.net.Uri
import app.update.install.Ready
import com.velvedor.app.data.remote.RegisterRequest
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/**
 * The ways out of the app (sign-out, a token the server refuses, a version it no longer syncs with) and the browser's way
 * in, from MainActivity's start.
 */
@RunWith(RobolectricTestRunner::class)
class AccountGateTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    /**
     * Kept after start() so a later intent can reach the same running activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var board: Board

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        board = Board.of(controller.get())
    }

    /**
     * Valid only after start() has set board, since the lateinit field throws before that.
     */
    private fun showsSignIn() = "New here? Create an account" in board.words()

    @Test
    fun aTokenTheServerRefusesGoesBackToSignIn() {
        runBlocking { app.sessionStore.clear() }
        val email = runBlocking { StandIn.signUp(app) }.user.email
        start()
        board.waitFor { "Search your notes" in board.words() }
        server.expireTokens(email)
        app.noteRepository.requestSync()
        board.waitFor { showsSignIn() }
        assertEquals(true, showsSignIn())
        // The refused token is dropped from the account, not only hidden behind the sign-in
        // screen.
        assertNull(app.account().token)
    }

    @Test
    fun aServerThatNoLongerSyncsThisVersionShowsTheForcedUpdate() {
        runBlocking { app.sessionStore.clear(); StandIn.signUp(app, "old@x.test") }
        start()
        board.waitFor { "Search your notes" in board.words() }
        server.publishRelease(36, "0.36.0", "")
        server.outdated = true
        try {
            app.noteRepository.requestSync()
            board.waitFor { "Time to update" in board.words() }
            assertTrue("Time to update" in board.words())
            // The 426 also fetched the release: Update now hands it to the installer.
            board.waitFor { app.updater().state.value is Ready }
            board.tap("Update now")
            board.waitFor { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals("content://com.velvedor.app.files/updates/tack-0.36.0.apk", shadowOf(app).nextStartedActivity.data.toString())
        } finally {
            // Reset in finally, even when an assertion fails, so the flag does not reach the
            // class's other tests.
            server.outdated = false
        }
    }

    @Test
    fun theBrowserSignInCodeSignsIn() {
        runBlocking {
            app.sessionStore.clear()
            // Registered through the API alone, so the app holds no session until the browser flow
            // gives it one.
            app.api.register(RegisterRequest("Ann", "web@x.test", "secret123", "UTC", "test"))
        }
        start()
        board.waitFor { showsSignIn() }
        board.tap("Use the browser instead")
        // The person signs in on the stand-in's page; it answers with the app's link.
        val page = shadowOf(app).nextStartedActivity.data.toString().toHttpUrl().newBuilder()
            .addQueryParameter("email", "web@x.test").addQueryParameter("password", "secret123").build()
        // Redirects are turned off so the Location header, which holds the app's link, is read
        // rather than followed; the !! fails the test if the page sends none.
        val link = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().header("Location")!!
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        board.waitFor { "Search your notes" in board.words() }
        assertEquals(true, "Search your notes" in board.words())
        assertNotNull(app.account().token)
    }
}
