package compose.foundation

/** A library-internal pager page call (AttachmentImageLambda 1) that the code doesn't give. */
object PagerPages {
    @JvmStatic
    fun page(flags: Int, index: Int, composer: androidx.compose.runtime.Composer, scope: androidx.compose.ui.Modifier): Any? = throw UnsupportedOperationException("PagerPages.page: a library internal the code doesn't give")
}
