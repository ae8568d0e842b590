package p1

import android.content.Context
import androidx.activity.ComponentDialog

/** A Compose dialog's window (a library internal, HandlerAction 12): l its content view (see compose.material.BottomSheetDialog). */
abstract class q_2(context: Context) : ComponentDialog(context) {
    @JvmField var l: androidx.compose.ui.platform.AbstractComposeView? = null
}
