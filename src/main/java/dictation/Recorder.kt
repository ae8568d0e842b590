package dictation

/** A recorder that TackSuspendWork kind 6 (which nothing constructs) starts. */
interface Recorder {
    fun start(): Boolean
}
