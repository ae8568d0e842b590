package compose

import androidx.compose.runtime.Composer

/** Something that shows an item on the composer. */
interface ItemRenderer {
    fun render(item: RenderedItem, composer: Composer, changed: Int)
}
