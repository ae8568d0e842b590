package app.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.repository.AuthRepository
import app.repository.Failed
import app.repository.NeedsMerge
import app.repository.SignInCancelled
import app.repository.Succeeded
import app.repository.SignInResult
import app.repository.TwoFactorNeeded
import app.sharing.CopyOrSignInAction
import app.ui.notes.runSignIn
import com.velvedor.app.TackApp
import compose.composable
import compose.filesLambda
import com.velvedor.app.data.remote.MergeRequired
import ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in gate: e-mail and password (with the two-step code when the server asks for one), or a new
 * account with a name. The button and the keyboard's Done both run [submit]; [onSignedIn] runs once signed in.
 */
@Composable
fun SignInScreen(app: TackApp, onSignedIn: () -> Unit) {
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val register = remember { mutableStateOf(false) }
    val codeAsked = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val googleBusy = remember { mutableStateOf<Any?>(false) }
    val merge = remember { mutableStateOf<Any?>(null) }
    val mergeStatus = remember { mutableStateOf<Any?>(null) }
    // The create-account switch is also the flag handleAuthState clears when a code is asked for.
    val onSubmit = remember {
        SubmitAction(scope, name, email, password, code, register, codeAsked, app, register, error, onSignedIn, loading)
    }
    val onDone = remember {
        KeyboardActionsHandler(scope, name, email, password, code, register, codeAsked, app, register, error, onSignedIn, loading, 0)
    }
    Column(
        Modifier.fillMaxSize().systemBarsPadding().verticalScroll(rememberScrollState()).padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val required = merge.value as MergeRequired?
        if (required != null) {
            MergeForm(app, required, mergeStatus, onSignedIn)
            return@Column
        }
        Text(if (register.value) "Create account" else "Sign in", style = MaterialTheme.typography.headlineMedium)
        if (register.value) {
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
        }
        OutlinedTextField(
            email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        )
        OutlinedTextField(
            password.value, { password.value = it }, Modifier.fillMaxWidth(), label = { Text("Password") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onDone),
        )
        if (codeAsked.value) {
            OutlinedTextField(
                code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { Text("Code") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = onDone),
            )
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = onSubmit, Modifier.fillMaxWidth(), enabled = !loading.value) {
            Text(if (register.value) "Create account" else "Sign in")
        }
        TextButton(onClick = remember { StateToggle(register, 0) }, Modifier.fillMaxWidth()) {
            Text(if (register.value) "Already have an account? Sign in" else "New here? Create an account")
        }
        OutlinedButton(
            onClick = {
                // GoogleAndShareAction's kind 0 (the class waits for notes2's share): one sign-in at a time,
                // the old message cleared.
                if (!(googleBusy.value as Boolean)) {
                    googleBusy.value = true
                    error.value = null
                    scope.launch {
                        @Suppress("UNCHECKED_CAST")
                        runSignIn(app, context, onSignedIn, merge, error as MutableState<Any?>, mergeStatus, googleBusy)
                    }
                }
            },
            Modifier.fillMaxWidth(),
            content = composable(OutlinedButtonContent("Continue with Google", 0x7f080095)),
        )
        // Browser sign-in (PKCE) with Google, for phones where the account picker can't: velvedor://signin brings the code.
        TextButton(onClick = remember { CopyOrSignInAction(app, context, "google") }, Modifier.fillMaxWidth()) {
            Text("Use the browser instead")
        }
    }
}

/**
 * The merge form (SignInContent) after a Google sign-in found a password account for its e-mail: the account's
 * password and, with two-step sign-in, its code; "Join and sign in" confirms the merge (submitSignInCoroutine).
 */
@Composable
private fun MergeForm(app: TackApp, required: MergeRequired, status: MutableState<Any?>, onSignedIn: () -> Unit) =
    MergeForm(required, status) { pass, twoFactorCode ->
        when (val result = app.authRepository.confirmMerge(required.ticket, pass, twoFactorCode)) {
            Succeeded -> "".also { onSignedIn() }
            is Failed -> result.message
            is TwoFactorNeeded -> result.message ?: "Enter the code from your authenticator app."
            is NeedsMerge, SignInCancelled -> ""
        }
    }

/** The merge form's fields and its button, which hands the password and code to [resolve] (its message shows). */
@Composable
internal fun MergeForm(required: MergeRequired, status: MutableState<Any?>, resolve: suspend (String?, String?) -> String) {
    val scope = rememberCoroutineScope()
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    // The theme's AppColors arrive with ThemeColors; until then the form's two colours come from MaterialTheme.
    val scheme = MaterialTheme.colorScheme
    val colors = remember(scheme) {
        fun packed(color: androidx.compose.ui.graphics.Color) = color.value.toLong()
        AppColors(
            packed(scheme.background), packed(scheme.surface), packed(scheme.onBackground), packed(scheme.onSurfaceVariant),
            packed(scheme.outline), packed(scheme.outlineVariant), packed(scheme.surfaceVariant), packed(scheme.error),
            packed(scheme.primary), packed(scheme.onPrimary), emptyMap<Any, Any>(),
        )
    }
    @Suppress("UNCHECKED_CAST")
    composable(SignInContent(required, colors, required.account.hasPassword, password, code, status as MutableState<String?>))()
    Button(
        onClick = {
            if (!busy.value) {
                busy.value = true
                scope.launch {
                    @Suppress("UNCHECKED_CAST")
                    submitSignInCoroutine(resolve, password, required.account.hasPassword, code, required, status as MutableState<String>, busy)
                }
            }
        },
        Modifier.fillMaxWidth(),
        enabled = !busy.value,
    ) { Text("Join and sign in") }
}

/** The merge form's field labels (SignInContent). */
object SignInLabels {
    val joinField = filesLambda { Text("Password") }
    val accountField = filesLambda { Text("Two-step code") }
}

/** Starts the e-mail sign-in (or account creation) unless one is running; the error clears first. */
fun submit(
    scope: CoroutineScope,
    name: MutableState<String>,
    email: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    register: MutableState<Boolean>,
    codeAsked: MutableState<Boolean>,
    app: TackApp,
    flag: MutableState<Boolean>,
    error: MutableState<String?>,
    onSignedIn: () -> Unit,
    loading: MutableState<Boolean>,
) {
    if (loading.value) return
    error.value = null
    loading.value = true
    scope.launch {
        submitSignInCoroutineAction(app, register, name, email, password, code, codeAsked, onSignedIn, flag, error, loading)
    }
}

/** The e-mail path's result: signed in, a two-step code wanted (the form leaves create-account mode), or an error. */
fun handleAuthState(
    onSignedIn: () -> Unit,
    codeAsked: MutableState<Boolean>,
    register: MutableState<Boolean>,
    error: MutableState<String?>,
    result: SignInResult,
) {
    when (result) {
        Succeeded -> onSignedIn()
        is TwoFactorNeeded -> {
            codeAsked.value = true
            register.value = false
            error.value = result.message
        }
        is Failed -> error.value = result.message
        is NeedsMerge, SignInCancelled -> {}
    }
}

/** The Google path's result: signed in, the merge form for [merge], or [message]; a cancelled picker says nothing. */
fun handleSignInResult(
    onSignedIn: () -> Unit,
    merge: androidx.compose.runtime.MutableState<Any?>,
    message: androidx.compose.runtime.MutableState<Any?>,
    mergeStatus: androidx.compose.runtime.MutableState<Any?>,
    result: SignInResult,
) {
    when (result) {
        Succeeded -> onSignedIn()
        is NeedsMerge -> {
            mergeStatus.value = null
            merge.value = result.merge
        }
        is Failed -> message.value = result.message
        is TwoFactorNeeded -> message.value = result.message
        SignInCancelled -> {}
    }
}

/** The repository SubmitSignInCoroutineAction reads as getPreferences(). */
internal fun TackApp.getPreferences(): AuthRepository = authRepository
