package dictation

/** Where dictation stands: Idle, Listening (recording), Finishing (the last pieces still being written out). */
enum class DictationState { Idle, Listening, Finishing }
