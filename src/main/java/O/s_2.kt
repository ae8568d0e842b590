package O

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

/** Something that shows a drawable (a menu item's icon) on the files' composer. */
interface s_2 {
    fun a(drawable: Drawable, composer: Composer, changed: Int)
}
