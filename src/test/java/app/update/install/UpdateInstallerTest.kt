/*
 * Calls downloadAndInstall(false) twice on the app's own updater and reads its state flow after
 * each call, so each call must have finished its check, and any download, before it returns. The
 * first call runs with nothing published and must leave Idle. After release 36 is published, the
 * second call must reach Ready with no progress left, a non-empty APK on disk and updateRequired
 * still false.
 */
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
import testing.StandIn

/** The real TackApp's updater checks the stand-in's feed: nothing newer stays Idle; a published 36 is fetched, Ready. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallerTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    @Test
    fun theCheckOffersOnlyANewerRelease() = runBlocking {
        val updater = (RuntimeEnvironment.getApplication() as TackApp).updater()
        updater.downloadAndInstall(false)
        assertEquals(Idle, updater.state.value)

        server.publishRelease(36, "0.36.0", "notes")
        updater.downloadAndInstall(false)
        val ready = updater.state.value as Ready
        assertEquals(36, ready.release.versionCode)
        assertEquals("notes", ready.release.notes)
        assertEquals(null, ready.progress)
        assertTrue(updater.getApkFile(ready.release).length() > 0)
        assertEquals(false, updater.updateRequired.value)
    }
}
