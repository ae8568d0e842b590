/*
 * Forwards its twelve captured values to submit positionally, in the same order as
 * KeyboardActionsHandler, so both reach one submission path.
 */
package app.signin

import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope

class SubmitAction(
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
    private val onDone: () -> Unit,
    private val loadingState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call passes the state holders themselves rather than their current values, so submit
     * reads whatever they hold when it runs.
     */
    override fun invoke() {
        submit(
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
            onDone,
            loadingState
        )
    }
}
