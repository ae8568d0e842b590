/*
 * Signs in through the auth repository from the hosting activity, hands the result and its three
 * states to handleSignInResult, then clears the busy flag. runSignIn runs this effect inside a
 * coroutineScope and casts its untyped flag to the Boolean state the effect writes.
 */
package app.ui.notes

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.signin.handleSignInResult
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Signs in from the hosting activity, hands the result on and then clears [isSigningIn]. */
class SignInEffect(
    private val app: TackApp,
    private val context: Context,
    private val onDone: () -> Unit,
    private val resultState: MutableState<Any?>,
    private val accountState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val isSigningIn: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val authRepository = app.authRepository()
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        val activity = context as Activity
        val result = authRepository.signIn(activity)
        handleSignInResult(onDone, resultState, accountState, messageState, result)
        // Runs only after the result has been handled, so the busy flag stays set while the states
        // update.
        isSigningIn.value = false
    }
}

/** Runs [SignInEffect] (GoogleAndShareAction's Google sign-in): [isSigningIn] holds the Boolean busy flag. */
@Suppress("UNCHECKED_CAST")
suspend fun runSignIn(
    app: TackApp,
    context: Context,
    onDone: () -> Unit,
    resultState: MutableState<Any?>,
    accountState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    isSigningIn: MutableState<Any?>,
) = coroutineScope {
    // The flag's value is later set to false, so this state should hold a Boolean.
    SignInEffect(app, context, onDone, resultState, accountState, messageState, isSigningIn as MutableState<Boolean>)(this)
}
