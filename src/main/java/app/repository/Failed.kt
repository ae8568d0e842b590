package app.repository

/**
 * SignInResult for a failed attempt, carrying its message.
 */
data class Failed(

    val message: String,

) : SignInResult
