package U

/** The selection handle's semantics key (SwitchFunction 18, a library internal nothing builds). */
object E_2 {
    @JvmStatic
    val c: androidx.compose.ui.semantics.SemanticsPropertyKey<D_2>
        get() = throw UnsupportedOperationException("E_2: a library internal the code doesn't give")
}
