package p1

import android.content.Context
import androidx.activity.ComponentDialog

/** A Compose dialog's window (a library internal, HandlerAction 12): l its content view (see a0.U1). */
abstract class q_2(context: Context) : ComponentDialog(context) {
    @JvmField var l: a0.U1.Content? = null
}
