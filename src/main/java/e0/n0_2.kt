package e0

import androidx.compose.runtime.Composer

typealias n0_2 = androidx.compose.runtime.CompositionLocalAccessorScope
