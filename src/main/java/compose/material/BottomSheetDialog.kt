package compose.material

import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.AbstractComposeView

/** A bottom sheet's dialog (a library internal, HandlerAction 8): composeView its content view. */
abstract class BottomSheetDialog(context: Context) : ComponentDialog(context) {
    @JvmField var composeView: AbstractComposeView? = null
}
