package dictation

/** A recorder that TackSuspendWork kind 6 starts (VoiceActivityRecorder, from DictationManager.startListening). */
interface Recorder {
    fun start(): Boolean
}
