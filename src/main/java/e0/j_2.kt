package e0

import androidx.compose.runtime.Composer

typealias j_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
