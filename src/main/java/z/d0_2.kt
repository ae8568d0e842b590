package z

typealias d0_2 = androidx.compose.foundation.layout.RowScope
