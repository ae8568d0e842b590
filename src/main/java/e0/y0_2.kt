package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver

/** A remembered observer's slot (the real RememberObserverHolder's wrapped observer). */
class y0_2(@JvmField val a: RememberObserver)
