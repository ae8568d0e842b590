package u

import androidx.compose.runtime.Composer

/** Something that shows an item on the files' composer. */
interface e_2 {
    fun a(item: c_2, composer: Composer, changed: Int)
}
