package api

import app.repository.AuthRepository
import com.velvedor.app.data.remote.TokenResponse
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Two blocks: kind 2 is the browser sign-in's token call (WidgetCoroutine 22: the code and the verifier for the
 * token); the session worker's block (ActionCoroutine 11) is a library internal the code doesn't give.
 */
class TokenRequestBlock(val first: Any?, val second: Any?, val third: Any?, completion: Continuation<*>?, val kind: Int) : suspend () -> Response<TokenResponse> {
    constructor(worker: Any?, timeouts: Any?, completion: Continuation<*>?) : this(worker, timeouts, null, completion, 0)

    override suspend fun invoke(): Response<TokenResponse> =
        if (kind == 2) (first as AuthRepository).appCodeRequest(second as String, third as String)()
        else throw UnsupportedOperationException("TokenRequestBlock $kind: a library internal the code doesn't give")
}
