@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the packed-value constructor is internal

package m1

import androidx.compose.ui.unit.IntOffset

/** IntOffset from its packed value. */
fun j_2(packedValue: Long): IntOffset = IntOffset(packedValue)
