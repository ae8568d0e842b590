// Compose's Composer and its helpers under the names Java code calls them (the toolbar's pieces); e0.s_2 is the Composer.
package runtime

/** The composer, as the files' Java lambdas call it: e0.s_2 implements it over the real Composer. */
interface Composer {
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean
    fun skipToGroupEnd()
    /** The remembered value, or [ComposerCompat.EMPTY] when nothing is remembered yet. */
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
}

/** The type of the composer's empty slot value. */
class ComposerEmptyMarker internal constructor()

object ComposerCompat {
    @JvmField val EMPTY = ComposerEmptyMarker()
}

object ComposerKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = e0.b_2.E(flags)

    @JvmStatic fun mutableStateOf(value: Any?): e0.a0_2 = e0.b_2.w(value)
}
