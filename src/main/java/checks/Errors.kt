package checks

object Errors {
    /** error(message): throws IllegalStateException. */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
