package v

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

object b_2 {
    /** Foundation's default spec: the interface's own defaults. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmField
    val c: Any = object : BringIntoViewSpec {}
}
