// A state (the real State it hands on to).
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

open class Q0_2<T>(real: State<T>) : State<T> by real
