package app.widget.action

import android.content.Context
import androidx.compose.ui.unit.Density

/** The display's density, from the context (Compose's Density). */
class DisplayInfo(@JvmField val density: Float) {
    companion object {
        @JvmStatic
        fun of(context: Context) = DisplayInfo(Density(context).density)
    }
}
