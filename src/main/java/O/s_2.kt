package O

import android.graphics.drawable.Drawable

/** Something that shows a drawable (a menu item's icon) on the files' composer. */
interface s_2 {
    fun a(drawable: Drawable, composer: e0.s_2, changed: Int)
}
