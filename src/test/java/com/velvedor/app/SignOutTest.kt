/*
 * Signs up through StandIn before MainActivity starts, then opens the realtime socket so sign-out
 * has one to close. Settings is reached through the Menu drawer, as a person would reach it. After
 * Sign out, the test waits for signedIn to turn false before checking that the token and the
 * socket are both gone.
 */
package com.velvedor.app

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Board
import testing.StandIn

/** Sign-out from the settings the drawer opens (a class of its own: a JVM of its own, as the session is process-wide). */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    @Test
    fun signingOutInSettingsClosesTheSocketAndShowsSignIn() {
        runBlocking { app.sessionStore.clear() }
        runBlocking { StandIn.signUp(app, "out@x.test") }
        val board = Board.of(Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get())
        app.realtimeClient.connectIfNeeded()
        // The socket is read through the client's socket property, so the test waits until it is
        // set before signing out.
        board.waitFor { app.realtimeClient.socket != null }
        // Settings, as the drawer opens it.
        board.waitFor { "Menu" in board.words() }
        board.tap("Menu")
        board.waitFor { "Settings" in board.words() }
        board.tap("Settings")
        board.waitFor { "Sign out" in board.words() }
        board.tap("Sign out")
        board.waitFor { app.account().signedIn.value == false }
        assertEquals(false, app.account().signedIn.value)
        assertNull(app.account().token)
        assertNull(app.realtimeClient.socket)
    }
}
