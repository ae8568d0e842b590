package v3

/** A network response (a library internal): e its body, d its headers (a the content type). */
abstract class q_2 {
    abstract val e: Any?
    abstract val d: Headers

    fun interface Headers {
        fun a(): String?
    }
}
