/*
 * Shows the sign-in merge form inside a dialog, composed through composer.call with the caller's
 * Composer, which must be non-null or the call throws before anything is drawn.
 */
package app.ui.sync

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.signin.MergeForm
import com.velvedor.app.data.remote.MergeRequired
import compose.call

/** The Google merge form (app.signin) in a dialog, as ScreenLambda3 kind 13 restarts it: [onResolve] confirms the merge. */
object MergeDialog {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MergeRequiredDialog(required: MergeRequired?, onDismiss: Function0<*>?, onResolve: Function3<*, *, *, *>?, composer: Composer?, changed: Int) =
        composer!!.call {
            // onDismiss is asserted non-null only when a dismiss is requested, not when the dialog
            // is composed.
            Dialog({ onDismiss!!() }) {
                // required is asserted non-null here; the form's extra state is remembered,
                // starting at null, and onResolve is cast unchecked to the suspend signature
                // MergeForm takes.
                Surface { Column(Modifier.padding(24.dp)) { MergeForm(required!!, remember { mutableStateOf(null) }, onResolve as suspend (String?, String?) -> String) } }
            }
        }
}
