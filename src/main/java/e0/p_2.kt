@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ReusableRememberObserver is internal

package e0

import androidx.compose.runtime.Composer

internal typealias p_2 = androidx.compose.runtime.ReusableRememberObserver
