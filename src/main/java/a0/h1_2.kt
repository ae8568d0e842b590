package a0

import androidx.compose.material3.DrawerState

/** The navigation drawer's state (material3 DrawerState), as the files pass it around. */
class h1_2(@JvmField val real: DrawerState)
