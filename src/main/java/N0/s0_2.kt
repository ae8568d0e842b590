package N0

typealias s0_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
