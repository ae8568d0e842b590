package g1

object a_2 {
    /** Throws IllegalArgumentException with the message (a failed precondition). */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
