package popupwindow

import android.content.Context
import androidx.activity.ComponentDialog

/** A Compose dialog's window (a library internal, HandlerAction 12): content its content view. */
abstract class DialogWindow(context: Context) : ComponentDialog(context) {
    @JvmField var content: androidx.compose.ui.platform.AbstractComposeView? = null
}
