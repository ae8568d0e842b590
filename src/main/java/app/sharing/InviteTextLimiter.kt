/*
 * Handles edits to the invite field: it keeps at most the first 255 characters and clears any
 * invite error on each change, whatever the mode value.
 */
package app.sharing

import androidx.compose.runtime.MutableState

class InviteTextLimiter(
    private val inviteText: MutableState<String>,
    private val inviteError: MutableState<String?>,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        when (mode) {
            0 -> {
                // A 300-character paste keeps characters 0 to 254.
                inviteText.value = it.take(255)
                inviteError.value = null
            }
            else -> {
                inviteText.value = it.take(255)
                inviteError.value = null
            }
        }
    }
}
