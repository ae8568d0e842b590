/*
 * Draws one of three dictation states from the status the caller passes in, and while listening it
 * also reads the manager's input level and can ask the manager to stop.
 */
package app.ui.notes

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dictation.DictationManager
import compose.call
import dictation.DictationState

/** Dictation's status under the note: "Listening…" with the input level and Stop while recording, "Finishing…" after;
 *  nothing when idle. */
internal fun renderVoiceStatus(dictation: DictationManager, status: DictationState, composer: Composer, changed: Int) = composer.call {
    when (status) {
        DictationState.Listening -> Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Collected only inside the Listening branch, so the level flow is watched only while
            // this row is shown.
            val level by dictation.level.collectAsState()
            Text("Listening…")
            // Takes the width left between the label and Stop; the bar reads level through the
            // lambda.
            LinearProgressIndicator({ level }, Modifier.weight(1f).padding(horizontal = 12.dp))
            // This only asks the manager to stop; the row stays until the caller passes a new
            // status.
            TextButton(onClick = { dictation.stopListening() }) { Text("Stop") }
        }
        DictationState.Finishing -> Text("Finishing…")
        DictationState.Idle -> Unit
    }
}
