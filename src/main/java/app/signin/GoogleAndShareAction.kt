/*
 * A no-argument action with two behaviours, picked by the constructor used. Kind 0 launches
 * runSignIn on the scope, guarded by a Boolean flag kept in emailState. Kind 1 calls share at
 * once. Both secondary constructors feed the private one and store different things in host and
 * payload, which invoke casts back for each kind.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.notes.runSignIn
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.notes2.share

class GoogleAndShareAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val emailState: MutableState<Any?>,
    private val passwordState: MutableState<Any?>,
    private val app: TackApp,
    private val host: Any?,
    private val onDone: () -> Unit,
    private val errorState: MutableState<Any?>,
    private val payload: Any?
) : () -> Unit {

    /**
     * Kind 0: host holds the Context and payload holds the launcher state, so invoke casts them
     * back to those types.
     */
    constructor(
        scope: CoroutineScope,
        emailState: MutableState<Any?>,
        passwordState: MutableState<Any?>,
        app: TackApp,
        context: Context,
        onDone: () -> Unit,
        errorState: MutableState<Any?>,
        launcher: MutableState<Any?>
    ) : this(0, scope, emailState, passwordState, app, context, onDone, errorState, launcher)

    /**
     * Kind 1: host holds onDismiss and payload holds notes, while onDone keeps its own slot, so
     * share receives onDone before onDismiss.
     */
    constructor(
        notes: List<Any?>,
        scope: CoroutineScope,
        emailState: MutableState<Any?>,
        passwordState: MutableState<Any?>,
        app: TackApp,
        onDone: () -> Unit,
        onDismiss: () -> Unit,
        errorState: MutableState<Any?>
    ) : this(1, scope, emailState, passwordState, app, onDismiss, onDone, errorState, notes)

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = host as Context
                val launcher = payload as MutableState<Any?>
                val flag = emailState
                // emailState must hold a Boolean here; if it is already true nothing happens, so
                // repeated invokes launch no second runSignIn while the flag stays set.
                if (!(flag.value as Boolean)) {
                    flag.value = true
                    val messageState = passwordState
                    // passwordState serves as the message state and is cleared before the launch.
                    messageState.value = null
                    scope.launch {
                        runSignIn(
                            app,
                            context,
                            onDone,
                            errorState,
                            messageState,
                            launcher,
                            flag
                        )
                    }
                }
            }
            else -> {
                val queryState = payload as List<Any?>
                share(
                    queryState,
                    scope,
                    emailState,
                    passwordState,
                    app,
                    onDone,
                    host as () -> Unit,
                    errorState
                )
            }
        }
    }
}
