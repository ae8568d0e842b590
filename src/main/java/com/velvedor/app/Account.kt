package com.velvedor.app

import androidx.compose.runtime.mutableStateOf
import com.velvedor.app.data.remote.User
import kotlinx.coroutines.flow.Flow

/** The signed-in account as the start screens read it (TackApp.account()). */
class Account(private val app: TackApp) {
    val user: Flow<User?> get() = app.sessionStore.stateFlow
    val token: String? get() = app.sessionStore.token

    /**
     * Whether the start shows the notes (else sign-in), from the token when first read: sign-out (TaskCoroutine 5),
     * a refused token (WidgetCoroutine 21) and the browser sign-in (WidgetCoroutine 22) set it.
     */
    val signedIn = mutableStateOf<Any?>(token != null)
}
