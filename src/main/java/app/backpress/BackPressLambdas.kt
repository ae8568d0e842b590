package app.backpress

/** The back-press local's default: none. */
class BackPressLambdas : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val DEFAULT_FACTORY = BackPressLambdas()
    }
}
