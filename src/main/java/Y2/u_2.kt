package Y2

import androidx.work.Logger

/** WorkManager's Logger: e() is Logger.get(), h a warning. */
class u_2(private val logger: Logger) {
    fun h(tag: String, message: String) = logger.warning(tag, message)

    fun a(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic fun e() = u_2(Logger.get())
    }

    fun f(tag: String, message: String) = logger.info(tag, message)
}
