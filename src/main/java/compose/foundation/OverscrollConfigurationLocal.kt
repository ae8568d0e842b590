package compose.foundation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration

/** LocalOverscrollConfiguration, read where the file can't opt in to foundation's experimental API. */
object OverscrollConfigurationLocal {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmField
    val local: Any = LocalOverscrollConfiguration
}
