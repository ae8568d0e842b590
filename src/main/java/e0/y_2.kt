// A composition's part (SwitchFunction 27, a library internal nothing builds): z takes a value.
package e0

import androidx.compose.runtime.Composer

interface y_2 {
    fun z(value: Any?)
}
