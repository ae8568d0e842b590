package app.repository

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Note
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StandIn

/** The realtime socket (AppFactory 11): config key, channel auth and subscribe, and a change elsewhere synced in. */
@RunWith(RobolectricTestRunner::class)
class RealtimeClientTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun aChangeMadeElsewhereArrivesOverTheSocket() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        StandIn.signUp(app)

        app.realtimeClient.connectIfNeeded()
        // Another device adds notes until one arrives: the server's event makes the app sync them in (the first
        // may come before the channel is subscribed).
        val notes = withTimeout(testing.WAIT_LIMIT_MS) {
            var arrived: List<Note>? = null
            while (arrived == null) {
                app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("From the phone"))))
                arrived = withTimeoutOrNull(1_000) { app.database.notes.first { it.isNotEmpty() } }
            }
            arrived
        }
        assertEquals("From the phone", notes.first().title)
    }
}
