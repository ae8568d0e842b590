/*
 * Draws the installer's state as a full-width bar while a Ready state carries progress, or a retry
 * line while it is Failed, each followed by a 16dp gap; other states draw nothing.
 */
package update

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.update.install.Failed
import app.update.install.Ready
import app.update.install.UpdateInstaller

/** The update screen's progress: the download's share while a release downloads, a line when it failed. */
@Composable
fun UpdateProgress(installer: UpdateInstaller) {
    // collectAsState recomposes on each new state, so the bar follows the download.
    val state by installer.state.collectAsState()
    // A Ready whose progress is null draws nothing.
    when (val s = state) {
        is Ready -> s.progress?.let { progress ->
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(16.dp))
        }
        is Failed -> {
            Text("That update didn’t finish. Try again.")
            Spacer(Modifier.height(16.dp))
        }
        else -> {}
    }
}
