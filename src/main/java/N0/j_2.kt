package N0

import androidx.compose.ui.layout.ContentScale

/** ContentScale's statics under the minified name: a = Crop, b = Fit. */
object j_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}
