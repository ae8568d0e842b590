package app.backpress

/** The back-press local's default: none. */
class NullDefaultFactory : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val DEFAULT_FACTORY = NullDefaultFactory()
    }
}
