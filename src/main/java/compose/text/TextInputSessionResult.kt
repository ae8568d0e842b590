// The result of starting a text input session (UiCallback kind 6).
package compose.text

class TextInputSessionResult
