package app.update.install

import com.velvedor.app.TackApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Board
import testing.StandIn

/**
 * The board's banner offers the release the check found, with its notes; Update downloads it again when its file is
 * gone, a failed download shows Try again, and the retried download is handed to the phone's installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateBannerTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun updateFailsThenTryAgainReachesTheInstaller() {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val updater = app.updater()
        server.publishRelease(36, "0.36.0", "Faster sync")
        val release = runBlocking {
            StandIn.signUp(app)
            updater.downloadAndInstall(false)
            (updater.state.value as Ready).release
        }
        val (_, board) = Board.open(app)
        board.waitFor { "Version 0.36.0 is ready" in board.words() }
        assertTrue("Faster sync" in board.words())

        // The download is gone and the server now serves another version: Update's download fails.
        updater.getApkFile(release).delete()
        server.publishRelease(37, "0.37.0", "")
        board.tap("Update")
        board.waitFor { "Try again" in board.words() }
        assertTrue("The update didn’t install" in board.words())

        server.publishRelease(36, "0.36.0", "Faster sync")
        board.tap("Try again")
        board.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.velvedor.app.files/updates/tack-0.36.0.apk", install.data.toString())
        assertTrue(updater.getApkFile(release).length() > 0)
    }
}
