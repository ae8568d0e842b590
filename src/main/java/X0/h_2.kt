package X0

import androidx.compose.ui.semantics.ProgressBarRangeInfo

object h_2 {
    @JvmField
    val c = ProgressBarRangeInfo.Indeterminate
}
