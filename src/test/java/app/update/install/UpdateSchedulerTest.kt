/*
 * Runs its own StandIn server from @BeforeClass, with release 36 published before the test method
 * starts, so the check finds a newer release on its first run. The test never starts the work
 * itself. It checks that TackApp's start left the unique work "updates" ENQUEUED, then keeps
 * reporting a validated internet network to every registered callback and idling the main looper
 * until the updater's state is Ready.
 */
package app.update.install

import androidx.work.WorkManager
import com.velvedor.app.TackApp
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StandInServer
import testing.StandIn

/** The app's start schedules the periodic check "updates"; WorkManager runs it and a newer release is fetched, Ready. */
@RunWith(RobolectricTestRunner::class)
class UpdateSchedulerTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandIn.start()
            server.publishRelease(36, "0.36.0", "Faster sync")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            StandIn.stop(server)
        }
    }

    @Test
    fun theStartSchedulesTheCheckAndItFetchesTheNewRelease() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TackApp
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("updates").get()
        // Exactly one work item under that name, and it has not run yet.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        // Robolectric's network is not validated: WorkManager hears that it now is, and runs the check.
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // If Ready never comes, withTimeout throws and the test fails.
        val ready = withTimeout(testing.WAIT_LIMIT_MS) {
            while (app.updater().state.value !is Ready) {
                // Sent again on each pass until Ready, since the loop cannot tell whether an
                // earlier report was acted on; idling the main looper runs what the callbacks
                // posted.
                shadowOf(net).networkCallbacks.forEach { it.onCapabilitiesChanged(net.activeNetwork!!, caps) }
                shadowOf(Looper.getMainLooper()).idle()
                delay(100)
            }
            app.updater().state.value
        } as Ready
        assertEquals("Faster sync", ready.release.notes)
    }
}
