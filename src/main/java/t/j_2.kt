package t

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration

object j_2 {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmField
    val a: Any = LocalOverscrollConfiguration
}
