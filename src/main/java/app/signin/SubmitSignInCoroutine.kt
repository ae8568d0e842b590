package app.signin

import androidx.compose.runtime.MutableState
import com.velvedor.app.data.remote.MergeRequired

suspend fun submitSignInCoroutine(
    resolve: suspend (String?, String?) -> String,
    passwordState: MutableState<String>,
    hasPassword: Boolean,
    codeState: MutableState<String>,
    required: MergeRequired,
    status: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    // Password and code become null when their fields are not shown. loadingState is cleared only
    // after resolve returns; if it throws, loading stays set.
    val passwordText = passwordState.value
    val password = if (hasPassword) passwordText else null
    val codeText = codeState.value
    val twoFactorCode = if (required.account.twoFactor) codeText else null
    val result = resolve(password, twoFactorCode)
    status.value = result
    loadingState.value = false
}
