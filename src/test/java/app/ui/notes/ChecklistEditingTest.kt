package app.ui.notes

import android.os.Looper
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Board
import testing.StandIn
import java.time.Duration

/** A list in the editor: lines typed into an item become items, a swipe indents and outdents, a drag reorders; each is stored. */
@RunWith(RobolectricTestRunner::class)
class ChecklistEditingTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var board: Board

    private fun fields() = board.all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun type(shown: String, text: String) =
        fields().last { it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** The list as the editor stored it on the phone: each item's text and indent. */
    private fun saved() = runBlocking { app.noteRepository.allNotes().first() }.singleOrNull()?.items.orEmpty().map { it.text to it.indent }

    private fun center(description: String) = board.all().last { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot.center

    /**
     * A finger held on what [description] describes until the long press is felt (the row's haptic feedback), moved by
     * [dx], [dy] in steps and lifted.
     */
    private fun drag(description: String, dx: Float, dy: Float) {
        val at = center(description)
        val view = board.root.view
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x + dx * step / 10, at.y + dy * step / 10, 0)
            .let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        board.waitFor { shadowOf(view).lastHapticFeedbackPerformed() == HapticFeedbackConstants.LONG_PRESS }
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step).also { pass(60) }
        send(MotionEvent.ACTION_UP, 10)
    }

    /** Lets [millis] pass, on the clock and for real. */
    private fun pass(millis: Int) = repeat(millis / 20) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun linesTypedIntoAnItemBecomeItemsASwipeIndentsAndOutdentsADragReorders() {
        runBlocking { StandIn.signUp(app) }
        board = Board.editor(app, null, isList = true).second
        board.waitFor { "Add item" in board.words() }
        type("", "milk")
        board.waitFor { saved().isNotEmpty() }

        type("milk", "bread\nbutter\neggs")
        board.waitFor { saved().size == 3 }
        assertEquals(listOf("bread" to 0, "butter" to 0, "eggs" to 0), saved())
        assertEquals(true, fields().last().config[SemanticsProperties.Focused])

        // Each swipe is checked in the store and on the screen (the row moves by its indent) before the next gesture.
        val flat = center("Tick eggs").x
        drag("Tick eggs", board.root.view.width * 0.3f, 0f)
        board.waitFor { saved().lastOrNull()?.second == 1 && center("Tick eggs").x > flat }
        assertEquals("eggs" to 1, saved().last())
        drag("Tick eggs", -board.root.view.width * 0.3f, 0f)
        board.waitFor { saved().lastOrNull()?.second == 0 && center("Tick eggs").x == flat }
        assertEquals("eggs" to 0, saved().last())

        drag("Tick eggs", 0f, center("Tick bread").y - center("Tick eggs").y)
        board.waitFor { saved().firstOrNull()?.first == "eggs" }
        assertEquals(listOf("eggs", "bread", "butter"), saved().map { it.first })
    }
}
