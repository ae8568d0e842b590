package compose.ui

import android.graphics.drawable.Drawable

/** Something that shows a drawable (a menu item's icon) on the files' composer. */
interface DrawableIcon {
    fun show(drawable: Drawable, composer: e0.s_2, changed: Int)
}
