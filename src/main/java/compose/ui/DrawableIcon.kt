package compose.ui

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

/** Something that shows a drawable (a menu item's icon) on the files' composer. */
interface DrawableIcon {
    fun show(drawable: Drawable, composer: Composer, changed: Int)
}
