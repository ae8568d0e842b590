/*
 * Exposes the runtime's internal ReusableRememberObserver under the same name in this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ReusableRememberObserver is internal

package compose

internal typealias ReusableRememberObserver = androidx.compose.runtime.ReusableRememberObserver
