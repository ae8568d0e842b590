package ui.overscroll

typealias m0_2 = androidx.compose.foundation.ScrollState
