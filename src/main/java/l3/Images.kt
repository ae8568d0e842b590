package l3

import android.graphics.drawable.Drawable
import coil3.asImage

/** coil's ImageLoader, as Java code names it. */
interface ImageLoader : coil3.ImageLoader

/** coil's Image. */
class ImageData(@JvmField val image: coil3.Image)

/** Makes images: wrap a drawable (coil's asImage). */
object ImageDatas {
    @JvmStatic
    fun wrap(drawable: Drawable) = ImageData(drawable.asImage())
}
