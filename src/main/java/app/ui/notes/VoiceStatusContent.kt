package app.ui.notes

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import dictation.DictationManager
import e0.call
import voice.VoiceStatus

/** Dictation's status under the note: "Listening…" with Stop while recording, "Finishing…" after; nothing when idle. */
internal fun renderVoiceStatus(dictation: DictationManager, status: VoiceStatus, composer: e0.s_2, changed: Int) = composer.call {
    when (status) {
        VoiceStatus.Listening -> Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Listening…")
            TextButton(onClick = { dictation.stopListening() }) { Text("Stop") }
        }
        VoiceStatus.Finishing -> Text("Finishing…")
        VoiceStatus.Idle -> Unit
    }
}
