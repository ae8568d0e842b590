package com.velvedor.app

import app.repository.Failed
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.flow.Flow

/** The signed-in account as the start screens read it (TackApp.account()). */
class Account(private val app: TackApp) {
    val user: Flow<User?> get() = app.sessionStore.stateFlow
    val token: String? get() = app.sessionStore.token
    /** Emits when the server no longer takes the token. */
    val signedOut: Flow<Unit> get() = app.authExpiredEvents

    /** Completes a browser sign-in (PKCE) with the [code] from velvedor://signin and the stored verifier. */
    suspend fun completeSignIn(code: String) {
        val preferences = app.getSharedPreferences("signin", 0)
        val verifier = preferences.getString("verifier", null)
        if (verifier == null) {
            app.messages.show("That sign-in has expired. Please try again.")
            return
        }
        // The verifier is single-use.
        preferences.edit().remove("verifier").apply()
        val result = app.authRepository.execute(code, verifier)
        if (result is Failed) app.messages.show(result.message)
    }
}
