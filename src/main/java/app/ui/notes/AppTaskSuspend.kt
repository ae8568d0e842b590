package app.ui.notes

import com.velvedor.app.TackApp
import kotlin.coroutines.Continuation

/** The snackbar's "Turn on" action of StateLambda 5 (label new notes like the suggestion); the first commit holds only its construction. */
class AppTaskSuspend(val app: TackApp, val suggestion: LabelSuggestion, completion: Continuation<*>?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke(): Unit = throw UnsupportedOperationException("AppTaskSuspend $kind: its body isn't in the first commit")
}
