package D3

import android.graphics.Bitmap

/** The bitmap configs. */
object BitmapConfigs {
    @JvmField
    val CONFIGS: Array<Bitmap.Config> = Bitmap.Config.values()
}
