package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/** Exchanges a browser sign-in code for a token; [verifier] is the PKCE verifier of its challenge. */
@Serializable
data class AppCodeRequest(val code: String, val verifier: String)
