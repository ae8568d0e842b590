/*
 * The first test checks what TackApp.onCreate left behind, signs up and creates a note on the
 * server only, then builds a second TackApp by hand over the first one's base context to act as
 * the next process start. That second app must restore the token from the stored session and sync
 * the server's note into its database, and both waits share one testing.WAIT_LIMIT_MS timeout. The
 * second test needs no server: it checks SharedContent.parse on a SEND intent and on an intent
 * that carries nothing shared.
 */
package com.velvedor.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import app.share.SharedContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.StandIn

/** The real TackApp from the manifest starts against the stand-in; a stored session is restored at the next start. */
@RunWith(RobolectricTestRunner::class)
class TackAppStartTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun theAppStartsAndTheNextStartRestoresTheSessionAndSyncs() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        // onCreate ran through: the version's migration, the reminders' channel, WorkManager.
        assertEquals(35, app.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("version_code", 0))
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("reminders"))
        WorkManager.getInstance(app)

        val body = StandIn.signUp(app)
        // Created on the server only, so the next app can get it only by syncing.
        app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("From the server"))))

        // The next start: a new TackApp over the same files.
        val next = TackApp()
        // attach is not public, so it is called by reflection with the first app's base context,
        // which gives the new app the same stored preferences, database and session.
        ReflectionHelpers.callInstanceMethod<Any>(next, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        next.onCreate()
        withTimeout(testing.WAIT_LIMIT_MS) {
            while (next.account().token == null) kotlinx.coroutines.delay(20)
            assertEquals(body.token, next.account().token)
            val notes = next.database.notes.first { it.isNotEmpty() }
            assertEquals("From the server", notes.single().title)
        }
    }

    @Test
    fun sharedTextIsParsedFromASendIntent() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, "Groceries").putExtra(Intent.EXTRA_TEXT, "milk, eggs")
        assertEquals(SharedContent("Groceries", "milk, eggs"), SharedContent.parse(send))
        assertNull(SharedContent.parse(Intent("com.velvedor.app.NEW_NOTE")))
    }
}
