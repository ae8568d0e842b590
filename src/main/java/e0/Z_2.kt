// A composition's invalidation (ScreenActions kind 7's constructor, a library internal nothing builds); only its name is used.
package e0

import androidx.compose.runtime.Composer

interface Z_2
