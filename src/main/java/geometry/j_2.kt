package geometry

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

/** Compose's ColorFilter: a is the platform's. */
class j_2(val filter: ColorFilter) {
    val a: android.graphics.ColorFilter get() = filter.asAndroidColorFilter()
}
