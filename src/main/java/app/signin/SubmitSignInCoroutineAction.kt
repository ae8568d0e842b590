package app.signin

import api.accountRequestContinuation
import androidx.compose.runtime.MutableState
import app.repository.SignInResult
import com.velvedor.app.TackApp

suspend fun submitSignInCoroutineAction(
    app: TackApp,
    emailState2: MutableState<Boolean>,
    nameState: MutableState<String>,
    serverState: MutableState<String>,
    tokenState: MutableState<String>,
    confirmState: MutableState<String>,
    useGoogleState2: MutableState<Boolean>,
    onDone2: () -> Unit,
    flagState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    // True takes the provider sign-in path and ignores confirmState and useGoogleState2. False
    // signs in with email.
    val register = emailState2.value
    val result: SignInResult = if (register) {
        val registerState = app.getPreferences()
        val nameValue = nameState.value
        val serverValue = serverState.value
        val tokenValue = tokenState.value
        val provider = accountRequestContinuation(
            registerState,
            nameValue,
            serverValue,
            tokenValue,
            3
        )
        registerState.signInWith(provider)
    } else {
        val repository = app.getPreferences()
        val serverValue = serverState.value
        val tokenValue = tokenState.value
        val confirmValue = confirmState.value
        // The confirm value is sent only when useGoogleState2 is true, otherwise null.
        val passwordValue = if (useGoogleState2.value) confirmValue else null
        repository.signInWithEmail(serverValue, tokenValue, passwordValue)
    }
    handleAuthState(
        onDone2,
        useGoogleState2,
        flagState,
        errorState,
        result
    )
    // Reached only if sign-in and handleAuthState both return. A throw leaves loading set.
    loadingState.value = false
}
