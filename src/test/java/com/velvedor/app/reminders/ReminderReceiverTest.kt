/*
 * Signs up, creates a note through the API with a daily reminder six seconds ahead, and lets the
 * database sync pull it in, after which the app's single alarm must match the reminder time. The
 * test sleeps until just past that time before firing the alarm through the AlarmManager shadow,
 * so the reminder is due when the receiver runs. It then checks the notification and the next-day
 * alarm, and sends the Snooze action's PendingIntent, which must reschedule the alarm about an
 * hour from now and write the same time to the server.
 */
package com.velvedor.app.reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * A daily reminder from the server gets its alarm; when it fires, the note's notification is posted on the "reminders"
 * channel and the alarm is set for the next day; the notification's snooze moves it an hour on, here and on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val shade = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Idles the main looper, then asks what, and repeats every 20 ms until what returns non-null,
     * which it returns; after testing.WAIT_LIMIT_MS it throws AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val until = System.currentTimeMillis() + testing.WAIT_LIMIT_MS
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aDueReminderPostsItsNotificationAndIsSetAgainAndSnoozes() = runBlocking<Unit> {
        StandIn.signUp(app)
        // Truncated to whole seconds, so the ISO text sent to the server and the epoch millis
        // compared below name the same instant.
        val at = Instant.now().plusSeconds(6).truncatedTo(ChronoUnit.SECONDS)
        val reminder = JsonObject(mapOf("remind_at" to JsonPrimitive(at.toString()), "recurrence" to JsonPrimitive("daily")))
        val id = app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Water the fern"), "reminder" to reminder))).body()!!.data.id
        app.database.syncNow()
        val alarm = waitFor { alarms.scheduledAlarms.singleOrNull() }
        assertEquals(at.toEpochMilli(), alarm.triggerAtMs)

        Thread.sleep(Duration.between(Instant.now(), at).toMillis() + 100)
        alarms.fireAlarm(alarm)
        val posted = waitFor { shade.allNotifications.singleOrNull() }
        assertEquals("reminders", posted.channelId)
        assertEquals("Water the fern", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(at.plus(1, ChronoUnit.DAYS).toEpochMilli(), waitFor { alarms.scheduledAlarms.singleOrNull() }.triggerAtMs)

        posted.actions.first { it.title == "Snooze 1 hour" }.actionIntent.send()
        // The filter ignores the next-day alarm until the snooze replaces it with an earlier one.
        val snoozed = waitFor { alarms.scheduledAlarms.singleOrNull()?.triggerAtMs?.takeIf { it < at.plus(1, ChronoUnit.DAYS).toEpochMilli() } }
        // Compared with now plus one hour, allowing a minute's slack, because the exact moment the
        // action ran is not known.
        assertTrue(Math.abs(Instant.now().plus(1, ChronoUnit.HOURS).toEpochMilli() - snoozed) <= 60_000)
        assertEquals(Instant.ofEpochMilli(snoozed).toString(), app.api.listNotes(listOf(id)).data.single().reminder!!.nextFireAt)
    }
}
