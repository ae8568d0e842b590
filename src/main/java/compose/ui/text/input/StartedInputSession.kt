// A started text input session of [service] on [platform] (UiCallback kind 6).
package compose.ui.text.input

class StartedInputSession(val service: TextInputServiceState, val platform: TextInputServiceState.Platform)
