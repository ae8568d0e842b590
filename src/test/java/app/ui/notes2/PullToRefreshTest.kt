/*
 * Changes the signed-in account's plan on the server, then pulls the notes list down, and checks
 * that the board shows the Pro search hint. The touch events go straight to the compose view, and
 * each is followed by 50 ms of looper time so the gesture animates.
 */
package app.ui.notes2

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Board
import testing.StandIn
import java.time.Duration

/** The notes list pulled down at its top reads the account again: a plan the server changed after sign-in shows (Pro's search). */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun pullingTheListReadsTheAccountAgain() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        runBlocking { StandIn.signUp(app); app.api.createNote(JsonObject(mapOf("title" to JsonPrimitive("Milk")))) }
        val (_, board) = Board.open(app)
        board.waitFor { "Milk" in board.words() && "Search your notes" in board.words() }
        // This changes only the server's record. The board keeps the plan it read at sign-in until
        // it reads the account again.
        server.setPlan("ann@x.test", "pro")
        val view = board.root.view
        val down = SystemClock.uptimeMillis()
        // Every event shares the one down time, so together they form a single gesture at
        // mid-width.
        fun send(action: Int, y: Float) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_DOWN, view.height / 2f)
        // Each of the ten moves steps down by 4% of the height from the middle. The tenth reaches
        // 0.5 + 0.4 = 0.9, where the finger lifts.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, view.height * (0.5f + 0.04f * i))
        send(MotionEvent.ACTION_UP, view.height * 0.9f)
        // This hint shows once the Pro plan has been read.
        board.waitFor { "Ask your notes anything" in board.words() }
        assertTrue("Ask your notes anything" in board.words())
    }
}
