package compose.foundation.text.selection

/** The selection handle's semantics key (SwitchFunction 18, a library internal nothing builds). */
object SelectionHandleInfoKey {
    @JvmStatic
    val c: androidx.compose.ui.semantics.SemanticsPropertyKey<SelectionHandleInfo>
        get() = throw UnsupportedOperationException("SelectionHandleInfoKey: a library internal the code doesn't give")
}
