package popupwindow

import android.content.Context
import androidx.activity.ComponentDialog

/** A Compose dialog's window (a library internal, HandlerAction 12): content its content view (see a0.U1). */
abstract class DialogWindow(context: Context) : ComponentDialog(context) {
    @JvmField var content: a0.U1.Content? = null
}
