package editor

import com.velvedor.app.TackApp
import dictation.VoiceActivityRecorder
import host.Microphone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn
import java.time.Duration
import kotlin.math.sin

/**
 * Dictation from the editor's attach menu, offered only to an account that may dictate: the microphone's speech is cut
 * into chunks (4 to 24 s), each uploaded as a WAV, and their text lands in the note.
 */
@RunWith(RobolectricTestRunner::class)
class DictationTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp

    /** [seconds] of a 220 Hz tone, as speech, at 16 kHz. */
    private fun speech(seconds: Double) = ShortArray((seconds * 16_000).toInt()) { (9000 * sin(it * 0.0864)).toInt().toShort() }

    @Test
    fun dictationIsOfferedToWhoMayDictateAndItsChunksLandInTheNote() {
        runBlocking { StandIn.signUp(app) }
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // 4.5 s of speech, a second of silence, 4.5 s more, as the microphone hears them: two chunks.
        Microphone.use(speech(4.5) + ShortArray(16_000) + speech(4.5))
        val (activity, board) = Board.editor(app, null)
        board.click("Attach")
        board.waitFor { Board.shown("Add image") }
        assertFalse(Board.shown("Dictate"))
        server.setCanDictate("ann@x.test", true)
        runBlocking { app.settingsRepository.refreshUser() }
        board.click("Dictate")
        assertTrue(Microphone.allow(activity))
        board.waitFor { "Listening…" in board.words() }
        val bodies = { runBlocking { app.noteRepository.allNotes().first() }.map { it.body } }
        val dictated = listOf("Dictated for 5.2 seconds dictated for 5.5 seconds")
        board.waitFor { bodies() == listOf("Dictated for 5.2 seconds") }
        board.waitFor { bodies() == dictated }
        assertEquals(dictated, bodies())
        board.click("Stop")
        board.waitFor { "Listening…" !in board.words() && "Finishing…" !in board.words() }
        assertFalse("Listening…" in board.words())

        // The server no longer takes Ann's dictation: its message shows and the note stays as it was.
        val said = mutableListOf<String>()
        app.scope.launch { app.messages.collect { said += it.text } }
        server.setCanDictate("ann@x.test", false)
        Microphone.use(speech(4.5))
        board.click("Attach")
        board.click("Dictate")
        board.waitFor { "Dictation isn’t part of your plan." in said }
        assertTrue("Dictation isn’t part of your plan." in said)
        assertEquals(dictated, bodies())
    }

    @Test
    fun speechLongerThan24SecondsIsCutAtItsQuietestFrame() {
        val chunks = mutableListOf<Int>()
        val recorder = VoiceActivityRecorder({}, { chunks += it.size })
        // 30 s of speech (600 frames of 50 ms) with a softer frame at 21.5 s, then a second of silence.
        val tone = speech(30.0)
        val frames = List(600) { i -> FloatArray(800) { tone[i * 800 + it] / 32768f / if (i == 430) 4 else 1 } }
        (frames + List(20) { FloatArray(800) }).forEach { recorder.process(it) }
        // Cut after the softer frame, within the last 4 s before 24 s; the rest ends at the silence.
        assertEquals(listOf(431 * 800, 183 * 800), chunks)
    }
}
