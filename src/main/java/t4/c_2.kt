package t4

/** A dictation recorder as HandlerAction 0 and StateLambda 1 name it: d starts listening, b stops (DictationManager). */
interface c_2 {
    fun d()
    fun b()
}
