// A composition's recompose scope holder (ScreenActions kind 7, a library internal nothing builds); only its name is used.
package e0

import androidx.compose.runtime.Composer

interface B0_2
