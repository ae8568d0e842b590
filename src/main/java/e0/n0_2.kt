package e0

typealias n0_2 = androidx.compose.runtime.CompositionLocalAccessorScope
