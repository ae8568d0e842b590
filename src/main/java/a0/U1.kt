package a0

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.AbstractComposeView

/** A bottom sheet's dialog (a library internal, HandlerAction 8): l its content view, whose e() lets go of the composition. */
abstract class U1(context: Context) : ComponentDialog(context) {
    @JvmField var l: Content? = null

    class Content(@JvmField val real: AbstractComposeView) {
        fun e() = real.disposeComposition()
    }
}
