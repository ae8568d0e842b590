package n0

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
