@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SlotWriter is internal

package e0

import androidx.compose.runtime.SlotWriter

/** A slot table writer (the real SlotWriter). */
class F0_2 internal constructor(internal val real: SlotWriter)
