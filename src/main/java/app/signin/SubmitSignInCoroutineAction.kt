/*
 * Suspends to run one sign-in attempt, picked by register, then hands the SignInResult to
 * handleAuthState with onSignedIn, codeAsked, flag and error, and finally clears loading.
 */
package app.signin

import api.accountRequestContinuation
import androidx.compose.runtime.MutableState
import app.repository.SignInResult
import com.velvedor.app.TackApp

suspend fun submitSignInCoroutineAction(
    app: TackApp,
    register: MutableState<Boolean>,
    name: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    codeAsked: MutableState<Boolean>,
    onSignedIn: () -> Unit,
    flag: MutableState<Boolean>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    // True takes the provider sign-in path and ignores code and codeAsked. False
    // signs in with email.
    val createAccount = register.value
    val result: SignInResult = if (createAccount) {
        // Both branches get the object they call from app.getPreferences().
        val accounts = app.getPreferences()
        val nameText = name.value
        val emailText = email.value
        val passwordText = password.value
        // The request is built from the name, email and password text with the constant 3, then
        // passed to signInWith.
        val provider = accountRequestContinuation(
            accounts,
            nameText,
            emailText,
            passwordText,
            3
        )
        accounts.signInWith(provider)
    } else {
        val repository = app.getPreferences()
        val emailText = email.value
        val passwordText = password.value
        val codeText = code.value
        // The entered code is sent only when codeAsked is true, otherwise null.
        val twoFactorCode = if (codeAsked.value) codeText else null
        repository.signInWithEmail(emailText, passwordText, twoFactorCode)
    }
    handleAuthState(
        onSignedIn,
        codeAsked,
        flag,
        error,
        result
    )
    // loading is cleared only after handleAuthState returns; if either sign-in call or
    // handleAuthState throws, loading keeps its earlier value.
    loading.value = false
}
