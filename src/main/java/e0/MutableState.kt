package e0

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
