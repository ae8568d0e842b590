package m3

/** AsyncImagePreviewHandler's companion. */
object q_2 {
    @JvmField
    val a: Any = coil3.compose.AsyncImagePreviewHandler
}
