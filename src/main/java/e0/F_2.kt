// A derived state (ScreenActions kind 3, a library internal nothing builds): its value.
package e0

import androidx.compose.runtime.Composer

interface F_2<T> {
    val value: T
}
