package notes

import androidx.compose.runtime.MutableState
import app.update.install.UpdateInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The update banner's two clicks, by [kind]: 10 Update / Try again (in the scope [first], the installer [second]
 * downloads the release if it must and hands it to the installer, or opens the pending confirmation), 11 Not now
 * (the banner's visible state [second] turns false for the release [first]).
 */
class PairedFunction0(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            10 -> (first as CoroutineScope).launch { (second as UpdateInstaller).launchConfirmation() }
            else -> (second as MutableState<Any?>).value = false
        }
        return Unit
    }
}
