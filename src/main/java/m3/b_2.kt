package m3

/** AsyncImagePreviewHandler.Default, LocalAsyncImagePreviewHandler's default. */
object b_2 {
    @JvmField
    val a: coil3.compose.AsyncImagePreviewHandler = coil3.compose.AsyncImagePreviewHandler.Default
}
