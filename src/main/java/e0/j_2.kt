package e0

typealias j_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
