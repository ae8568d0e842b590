package N0

typealias c0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
