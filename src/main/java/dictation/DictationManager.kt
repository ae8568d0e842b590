/*
 * Turns microphone speech into text. startListening links a VoiceActivityRecorder to an unlimited
 * channel, and a single consumer coroutine takes each speech chunk from it in arrival order,
 * uploads the chunk as a WAV form part and hands the returned text to the dispatcher on the main
 * thread. The recording itself runs on Dispatchers.IO. state goes from Idle to Listening on start
 * and to Finishing on stopListening, and it returns to Idle only after the channel is closed and
 * drained. level mirrors the recorder's meter and is reset to 0 at the end.
 */
package dictation

import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.ApiProblem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.api.ApiJson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.util.Log
import app.ui.notes.TackSuspendWork
import channels.SignalChannel
import java.io.IOException
import java.util.concurrent.CancellationException

internal class DictationManager(
    @JvmField val app: TackApp,
    private val scope: CoroutineScope,
    private val dispatcher: (String) -> Unit
) {
    private val mutableState = MutableStateFlow<DictationState>(DictationState.Idle)
    val state: MutableStateFlow<DictationState> = mutableState

    private val mutableLevel = MutableStateFlow(0f)
    val level: MutableStateFlow<Float> = mutableLevel

    private var activeRecorder: VoiceActivityRecorder? = null

    fun startListening() {
        // Returns at once unless Idle, so a session that is still Listening or Finishing keeps its
        // recorder and consumer loop.
        if (mutableState.value != DictationState.Idle) return

        // With UNLIMITED capacity, trySend from the recorder's segment callback does not fail for
        // lack of room, so chunks queue up while an earlier upload is still running.
        val channel =
            object : SignalChannel<FloatArray>, Channel<FloatArray> by Channel(Channel.UNLIMITED) {}
        val recorder =
            VoiceActivityRecorder(
                levelCallback = { level -> mutableLevel.value = level },
                segmentCallback = { samples -> channel.trySend(samples) }
            )

        activeRecorder = recorder
        mutableState.value = DictationState.Listening

        scope.launch {
            // The loop ends only once the channel is closed and every queued chunk has been
            // handled, so chunks queued before a stop are still uploaded before the state goes
            // back to Idle.
            for (samples in channel) transcribeChunk(samples)
            recorder.stopRequested = true
            activeRecorder = null
            mutableState.value = DictationState.Idle
            mutableLevel.value = 0f
        }

        scope.launch(Dispatchers.IO) {
            // The recording runs as TackSuspendWork 6: it starts the recorder, reports a microphone that can't be
            // opened, and closes the channel on every path, including when the microphone failed, so the
            // consumer loop ends.
            TackSuspendWork(recorder, this@DictationManager, channel, null, 6).invokeSuspend(Unit)
        }
    }

    /**
     * Acts only while Listening. The recorder sees the volatile flag at its next read check, and
     * Idle is restored later by the consumer loop, not here.
     */
    fun stopListening() {
        if (mutableState.value != DictationState.Listening) return
        mutableState.value = DictationState.Finishing
        activeRecorder?.stopRequested = true
    }

    /**
     * Returns true when the text was dispatched or was blank, and false after the user has been
     * shown a message.
     */
    private suspend fun transcribeChunk(samples: FloatArray): Boolean {
        try {
            val wav = WavEncoder.encodeWav(samples)
            val audio =
                "audio/wav".toMediaType()
                    .let {
                        MultipartBody.Part.createFormData(
                            "audio",
                            "speech.wav",
                            wav.toRequestBody(it)
                        )
                    }
            val response = app.api.uploadDictation(audio)
            // A null text covers both an error response and a body without text; in either case
            // the error body supplies the message if it parses.
            val text = response.body()?.text
            if (text == null) {
                val problem =
                    response.errorBody()?.string()?.let {
                        // Error bodies that are not valid ApiProblem JSON give null here, which
                        // falls back to the generic message.
                        runCatching {
                                ApiJson.json.decodeFromString(
                                    ApiProblem.serializer(),
                                    it
                                )
                            }.getOrNull()
                    }
                app.registry.showMessage(
                    problem?.message
                        ?: "Dictation isn\u2019t available right now. Try again in a moment.",
                    null,
                    null
                )
                return false
            }
            // A blank transcript counts as handled but is not dispatched.
            if (text.isBlank()) return true

            // The callback runs on the main thread, whatever dispatcher the scope uses.
            withContext(Dispatchers.Main) { dispatcher(text) }
            return true
        } catch (error: IOException) {
            app.registry.showMessage("Dictation needs a connection.", null, null)
            return false
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log.w("TackDictation", "piece failed", error)
            app.registry.showMessage(
                "Dictation isn\u2019t available right now. Try again in a moment.",
                null,
                null
            )
            return false
        }
    }
}
