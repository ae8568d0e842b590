package app.signin

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.MergeRequired

suspend fun submitSignInCoroutine(
    fetchAction: suspend (String?, String?) -> String,
    emailState: MutableState<String>,
    hasEmail: Boolean,
    passwordState: MutableState<String>,
    required: MergeRequired,
    outputState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    // Email and password become null when their fields are not shown. loadingState is cleared only
    // after fetchAction returns; if it throws, loading stays set.
    val emailValue = emailState.value
    val emailValue2 = if (hasEmail) emailValue else null
    val passwordValue = passwordState.value
    val passwordValue2 = if (required.account.twoFactor) passwordValue else null
    val result = fetchAction(emailValue2, passwordValue2)
    outputState.value = result
    loadingState.value = false
}
