package F

typealias u_2 = androidx.compose.foundation.pager.PagerScope
