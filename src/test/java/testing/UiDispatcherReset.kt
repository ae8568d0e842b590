package testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers.getStaticField
import org.robolectric.util.ReflectionHelpers.setField
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Robolectric runs a sandbox's tests one after another on one main thread, where Compose keeps one dispatcher
 * (AndroidUiDispatcher.Main) for good, and it empties the main looper after each test. A dispatch the last test left
 * queued is dropped then, while the dispatcher still counts it as scheduled: it never runs a coroutine again, and the
 * next test's effects (a collectAsState, a LaunchedEffect) never start. At each test's set-up (this plugin, registered
 * in META-INF/services) the dispatcher counts nothing as scheduled, so its next dispatch is posted anew.
 */
class UiDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = getStaticField<Lazy<CoroutineContext>>(AndroidUiDispatcher::class.java, "Main\$delegate")
        if (!main.isInitialized()) return
        val dispatcher = main.value[ContinuationInterceptor] as AndroidUiDispatcher
        setField(dispatcher, "scheduledTrampolineDispatch", false)
        setField(dispatcher, "scheduledFrameDispatch", false)
    }
}
