/*
 * Handles a keyboard action by passing its captured states, app, callbacks and scope to submit, in
 * the same order SubmitAction uses, so a keyboard action and a button press reach one submission
 * path; the KeyboardActionScope itself is not passed on.
 */
package app.signin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope

/**
 * Fields go to submit positionally in declaration order, leaving out variant, so reordering them
 * changes which state lands in each of submit's slots.
 */
class KeyboardActionsHandler(
    private val scope: CoroutineScope,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val confirmState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val serverState: MutableState<Boolean>,
    private val tokenState: MutableState<Boolean>,
    private val app: TackApp,
    private val flagState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val onSubmit: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val variant: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // Both variant values reach the same submit call with identical arguments, so variant does
        // not change what happens.
        when (variant) {
            0 -> submit(
                scope,
                emailState,
                passwordState,
                confirmState,
                nameState,
                serverState,
                tokenState,
                app,
                flagState,
                errorState,
                onSubmit,
                loadingState
            )
            else -> submit(
                scope,
                emailState,
                passwordState,
                confirmState,
                nameState,
                serverState,
                tokenState,
                app,
                flagState,
                errorState,
                onSubmit,
                loadingState
            )
        }
    }
}
