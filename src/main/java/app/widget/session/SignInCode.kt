package app.widget.session

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets a state flow's value, as the sign-in completion (WidgetCoroutine 22) clears MainActivity.signInCodeFlow. */
fun MutableStateFlow<String?>.set(value: String?) {
    this.value = value
}
