// A text cursor's state (ContentLambda2 kind 2, a library internal nothing builds): c its alpha.
package compose.foundation.text

abstract class CursorState {
    abstract val c: e0.e0_2
}
