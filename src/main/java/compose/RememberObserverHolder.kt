package compose

import androidx.compose.runtime.RememberObserver

/** A remembered observer's slot (the real RememberObserverHolder's wrapped observer). */
class RememberObserverHolder(@JvmField val observer: RememberObserver)
