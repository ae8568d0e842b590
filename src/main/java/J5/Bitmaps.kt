package J5

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** A drawable drawn into a bitmap of the size and config (core-ktx's toBitmap). */
object Bitmaps {
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config, width: Int, height: Int, inexact: Boolean): Bitmap =
        drawable.toBitmap(width, height, config)
}
