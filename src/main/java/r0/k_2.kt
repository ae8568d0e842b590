package r0

import androidx.compose.ui.state.ToggleableState

object k_2 {
    @JvmField val c = ToggleableState.Off
    @JvmField val e = ToggleableState.On
}
