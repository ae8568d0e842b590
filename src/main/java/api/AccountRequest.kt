package api

import app.repository.AuthRepository
import com.velvedor.app.data.remote.TokenResponse
import retrofit2.Response

/** The create-account token call (AuthRepository.register's request); arity is the lambda's own, unused. */
fun accountRequestContinuation(
    repository: AuthRepository,
    name: String,
    email: String,
    password: String,
    arity: Int,
): suspend () -> Response<TokenResponse> = repository.registerRequest(name, email, password)
