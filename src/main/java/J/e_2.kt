package J

import androidx.compose.runtime.Composer

/** A library-internal pager page call (AttachmentImageLambda 1) that the code doesn't give. */
object e_2 {
    @JvmStatic
    fun b(flags: Int, index: Int, composer: Composer, scope: androidx.compose.ui.Modifier): Any? = throw UnsupportedOperationException("e_2.b: a library internal the code doesn't give")
}
