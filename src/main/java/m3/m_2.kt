package m3

/** AsyncImageModelEqualityDelegate's companion. */
object m_2 {
    /** AsyncImageModelEqualityDelegate.Default, LocalAsyncImageModelEqualityDelegate's default. */
    @JvmField
    val a_3: coil3.compose.AsyncImageModelEqualityDelegate = coil3.compose.AsyncImageModelEqualityDelegate.Default
}
