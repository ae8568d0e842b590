package z

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
