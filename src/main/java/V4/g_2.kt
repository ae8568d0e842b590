// A function of four arguments, as Kotlin's; the files implement it as h.
package V4

interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun h(a: Any?, b: Any?, c: Any?, d: Any?): Any?

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? = h(a, b, c, d)
}
