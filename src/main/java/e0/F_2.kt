// A derived state (ScreenActions kind 3, a library internal nothing builds): its value.
package e0

interface F_2<T> {
    val value: T
}
