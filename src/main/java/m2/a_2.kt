package m2

object a_2 {
    @JvmStatic
    fun p(prefix: String, value: Any?): String = prefix + value

    /** The composite key hash's set (the part of Updater.set after its check): remembers [hash], applies [block]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(hash: Int, composer: e0.s_2, value: Int, block: Function2<*, *, *>) {
        composer.composer.updateRememberedValue(hash)
        composer.composer.apply(value, block as Any?.(Int) -> Unit)
    }

    /** Intrinsics.stringPlus: a + b. */
    @JvmStatic
    fun h(a: String?, b: Any?): String = a + b

    /** The end of a draw transform: restores the canvas and the context's size. */
    @JvmStatic
    fun n(context: drawscope.PackedDrawContext, size: Long) {
        context.canvas().l()
        context.setSize(size)
    }

    /** a + b + c. */
    @JvmStatic
    fun i(a: String, b: Any?, c: String): String = a + b + c
}
