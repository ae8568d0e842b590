/*
 * Reads 16 kHz mono 16-bit audio from the microphone in 800-sample (50 ms) frames. It scores each
 * frame's RMS energy against an adaptive noise floor and cuts the stream into speech segments,
 * which go to segmentCallback as float samples. recordLoop reads on the calling thread and queues
 * frames into an unlimited channel, and a coroutine on Dispatchers.Default takes them through
 * process into onSamples. samples (buffered audio) and segments (one speech flag per buffered
 * frame) are trimmed by the same frame counts. stopRequested is set from another thread and ends
 * the read loop, after which the remaining buffer is flushed.
 */
package dictation

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import app.widget.session.WidgetCoroutine
import holder.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/** Captures and segments dictation audio. */
internal class VoiceActivityRecorder(
    /** Dispatches an input level meter value in the range 0...1. */
    private val levelCallback: (Float) -> Unit,
    /** Sends one complete speech chunk to the transcriber. */
    private val segmentCallback: (FloatArray) -> Unit
) : Recorder {
    /** Set by another thread to terminate the recording loop. */
    @Volatile var stopRequested = false

    // The frame-at-a-time form the frame loop (WidgetCoroutine 26) drives: its status and level, and one frame.
    val status = kotlinx.coroutines.flow.MutableStateFlow(DictationState.Idle)
    val level = kotlinx.coroutines.flow.MutableStateFlow(0f)

    /** One frame through the speech detector; false once a stop is asked. */
    fun process(frame: FloatArray): Boolean {
        onSamples(frame)
        return !stopRequested
    }

    /** The recording as TackSuspendWork 6 starts it: [recordLoop]. */
    override fun start() = recordLoop()

    /** Returns false when recording could not start. */
    @SuppressLint("MissingPermission")
    fun recordLoop(): Boolean {
        // Taking the max with 8 frames of 16-bit samples (800 × 2 × 4 = 6400 bytes) also means a
        // negative error result from getMinBufferSize still yields a usable size.
        val minimumBufferSize =
            AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
        // A constructor exception becomes null. Null, or a record that did not reach
        // STATE_INITIALIZED, returns false before any frame loop starts.
        val record =
            runCatching {
                    AudioRecord(
                        MediaRecorder.AudioSource.VOICE_RECOGNITION,
                        SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        max(
                            minimumBufferSize,
                            FRAME_SAMPLES * 2 * 4
                        )
                    )
                }
                .getOrNull()
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            return false
        }

        val pcmBuffer = ShortArray(FRAME_SAMPLES)
        // Each frame goes through the frame loop (WidgetCoroutine 26), which runs it through the speech detector.
        val frames = Channel<Any?>(Channel.UNLIMITED)
        // Detection runs on Dispatchers.Default, so this thread only reads and queues, and trySend
        // on the unlimited channel does not wait.
        val detector = CoroutineScope(Dispatchers.Default).launch { WidgetCoroutine(frames, this@VoiceActivityRecorder, RecordingState(), 26).invoke(this) }
        try {
            record.startRecording()
            // Each outer pass yields one full frame. The inner loop repeats because read may
            // return fewer samples than were asked for.
            while (!stopRequested) {
                var filled = 0
                while (filled < FRAME_SAMPLES && !stopRequested) {
                    val read =
                        record.read(pcmBuffer, filled, FRAME_SAMPLES - filled)
                    // A zero or negative read ends the inner loop, and the partial frame is then
                    // dropped by the check below, which ends recording.
                    if (read <= 0) break
                    filled += read
                }
                if (filled != FRAME_SAMPLES) break

                // Scaling by 1/32768 maps 16-bit PCM into -1 up to just under 1; for example,
                // 16384 becomes 0.5.
                val frame =
                    FloatArray(FRAME_SAMPLES) { index ->
                        pcmBuffer[index] / 32768f
                    }
                frames.trySend(frame)
            }
        } catch (error: Exception) {
            // A failure while recording still reaches the flush below, so speech that is already
            // buffered is still sent.
            Log.w("TackDictation", "recording stopped: ${error.message}")
        } finally {
            // stop() can throw IllegalStateException; runCatching lets release() run anyway.
            runCatching { record.stop() }
            record.release()
        }

        // The frames heard are all detected before the rest is sent.
        frames.close(null)
        // This blocks the recording thread until the frame loop has drained every queued frame, so
        // samples and segments are final when emitSegment reads them here.
        runBlocking { detector.join() }
        // Send whatever speech was still being accumulated when recording stopped.
        emitSegment(segments.size)
        return true
    }

    /**
     * Audio received but not yet emitted, 800 values per flag in segments. It is replaced by a
     * fresh holder whenever its front is cut off.
     */
    private var samples = ValueHolder<FloatArray>(10).apply { value = FloatArray(0) }
    /**
     * One flag per buffered frame, true where that frame was judged to be speech.
     */
    private var segments = mutableListOf<Boolean>()
    /**
     * Energies of up to the last 200 frames (10 s), used to estimate the noise floor.
     */
    private val recentEnergies = ArrayDeque<Float>()

    private fun onSamples(input: FloatArray) {
        var total = 0f
        for (sample in input) total += sample * sample
        val energy = sqrt(total / input.size)

        recentEnergies.addLast(energy)
        if (recentEnergies.size > 200) recentEnergies.removeFirst()

        // The 5th-percentile energy of the window, capped at 0.010. With 200 entries this is
        // sorted[10]; with fewer than 20 entries it is the minimum, sorted[0].
        val sorted = recentEnergies.sorted()
        val noiseFloor =
            minOf(
                0.010f,
                sorted[(sorted.size * 0.05f).toInt()]
            )
        val isCurrentlySpeaking = segments.lastOrNull() == true
        // Hysteresis: starting speech needs more than 3× the floor (at least 0.004), while
        // continuing speech needs only 1.6× (at least 0.002). With a floor of 0.005, speech starts
        // above 0.015 and continues above 0.008.
        val threshold =
            if (isCurrentlySpeaking) {
                max(
                    0.002f,
                    noiseFloor * 1.6f
                )
            } else {
                max(
                    0.004f,
                    noiseFloor * 3f
                )
            }
        val isSpeech = energy > threshold
        // The square root lifts low energies on the meter. Energy 0.04 gives 0.2 × 3.2 = 0.64, and
        // energy of about 0.098 or more saturates at 1.
        val meterLevel = minOf(1f, sqrt(energy) * 3.2f)
        levelCallback(meterLevel)

        samples.value += input
        segments.add(isSpeech)

        val sampleCount = segments.size
        val frameElapsedMs = sampleCount * FRAME_MS
        val lastSpeech = segments.indexOfLast { it }
        // While no frame holds speech, only the last 16 frames (0.8 s, as long as the lead-in) are
        // kept, so leading silence stays bounded. At 17 frames, 1 frame (800 samples) is dropped.
        if (lastSpeech < 0) {
            if (sampleCount > 16) {
                val droppedFrames = sampleCount - 16
                val droppedSamples = droppedFrames * FRAME_SAMPLES
                samples =
                    ValueHolder<FloatArray>(10).apply {
                        value =
                            samples.value.copyOfRange(
                                min(
                                    droppedSamples,
                                    samples.value.size
                                ),
                                samples.value.size
                            )
                    }
                segments = segments.drop(droppedFrames).toMutableList()
            }
            return
        }

        // Counts frames after the last speech frame. With 100 frames and last speech at index 85,
        // that is 14 × 50 = 700 ms, and since 5000 ms are buffered the segment is emitted.
        val silenceMs = (sampleCount - 1 - lastSpeech) * FRAME_MS
        // A pause ends a segment only once at least 4 s are buffered; before that the segment
        // keeps growing.
        if (silenceMs >= MIN_SILENCE_MS && frameElapsedMs >= MIN_SEG_MS) {
            emitSegment(sampleCount)
        } else if (frameElapsedMs >= MAX_SEG_MS) {
            var split = sampleCount - 1
            var best = Float.MAX_VALUE
            for (index in sampleCount - 80 until sampleCount) {
                val start = index * FRAME_SAMPLES
                val endExclusive =
                    min(
                        start + FRAME_SAMPLES,
                        samples.value.size
                    )
                var frameEnergy = 0f
                for (sampleIndex in start until endExclusive) {
                    val sample = samples.value[sampleIndex]
                    frameEnergy += sample * sample
                }
                if (frameEnergy < best) {
                    best = frameEnergy
                    split = index
                }
            }
            emitSegment(split + 1)
        }
    }

    /**
     * Cuts the first sampleCount frames from both buffers and keeps the rest as the start of the
     * next segment. The cut part is sent trimmed to run from 16 frames before its first speech
     * frame to 16 frames after its last.
     */
    private fun emitSegment(sampleCount: Int) {
        val splitFrames = min(sampleCount, segments.size)
        val map = segments.subList(0, splitFrames).toList()
        val voiceSamples = splitFrames * FRAME_SAMPLES
        val segment =
            samples.value.copyOfRange(
                0,
                min(
                    voiceSamples,
                    samples.value.size
                )
            )
        samples =
            ValueHolder<FloatArray>(10).apply {
                value =
                    samples.value.copyOfRange(
                        min(
                            voiceSamples,
                            samples.value.size
                        ),
                        samples.value.size
                    )
            }
        segments = segments.subList(splitFrames, segments.size).toMutableList()

        val speechFrames = map.count { it }
        // Four speech frames (200 ms) are dropped here, and five (250 ms) are sent; the dropped
        // audio has already been cut from the buffers.
        if (speechFrames * FRAME_MS < MIN_SPEECH_MS) return

        // For speech flags at 20 to 60 in 140 frames, frames 4 up to 77 are kept, which is samples
        // 3200 up to 61600.
        val first = max(
            0,
            map.indexOf(true) - LEAD_FRAMES
        )
        val lastExclusive =
            min(
                map.size,
                map.lastIndexOf(true) + TRAIL_FRAMES + 1
            )
        val trimmed =
            segment.copyOfRange(
                first * FRAME_SAMPLES,
                min(
                    segment.size,
                    lastExclusive * FRAME_SAMPLES
                )
            )
        segmentCallback(trimmed)
    }

    private companion object {
        private const val SAMPLE_RATE = 16_000
        private const val FRAME_MS = 50
        private const val FRAME_SAMPLES =
            SAMPLE_RATE * FRAME_MS / 1_000 // 800

        private const val LEAD_FRAMES = 16 // 0.8 s kept before speech
        private const val TRAIL_FRAMES = 16 // 0.8 s kept after speech
        /**
         * Millisecond limits, compared against frame counts multiplied by FRAME_MS.
         */
        private const val MIN_SILENCE_MS = 700
        private const val MIN_SEG_MS = 4_000
        private const val MAX_SEG_MS = 24_000
        private const val MIN_SPEECH_MS = 250
    }
}
