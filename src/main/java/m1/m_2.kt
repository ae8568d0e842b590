package m1

/** Compose's LayoutDirection. */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
