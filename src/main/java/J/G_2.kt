// The result of starting a text input session (UiCallback kind 6).
package J

class G_2
