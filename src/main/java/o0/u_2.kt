// A snapshot state map (the real SnapshotStateMap): the checklist keeps each row's height by item id in one.
package o0

import androidx.compose.runtime.snapshots.SnapshotStateMap

class u_2(@JvmField val real: SnapshotStateMap<String, Int>)
