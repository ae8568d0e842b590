// A text cursor's state (ContentLambda2 kind 2, a library internal nothing builds): cursorAlpha its alpha.
package compose.foundation.text

abstract class CursorState {
    abstract val cursorAlpha: e0.e0_2
}
