package compose.foundation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

object BringIntoViewSpecs {
    /** Foundation's default spec: the interface's own defaults. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmField
    val defaultSpec: Any = object : BringIntoViewSpec {}

    /** The TV (leanback) spec; foundation keeps its pivot spec internal, so this is the default one. */
    @JvmField
    val tvSpec = defaultSpec
}
