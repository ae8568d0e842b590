// Compose's helpers under the names Java code calls them (the toolbar's pieces).
package runtime

object ComposerKt {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = e0.b_2.E(flags)
}
