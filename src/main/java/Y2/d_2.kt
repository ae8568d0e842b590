@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE")

package Y2

import androidx.work.Constraints
import androidx.work.NetworkType

/** WorkManager's Constraints; the network type comes as its ordinal + 1 (an unboxed enum). */
fun d_2(
    request: i3.f_2, networkType: Int, charging: Boolean, idle: Boolean, batteryNotLow: Boolean,
    storageNotLow: Boolean, triggerDelay: Long, triggerMaxDelay: Long, triggers: Set<*>,
) = Constraints(
    request.a, NetworkType.entries[networkType - 1], charging, idle, batteryNotLow, storageNotLow, triggerDelay,
    triggerMaxDelay, triggers as Set<Constraints.ContentUriTrigger>,
)
