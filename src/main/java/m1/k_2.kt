package m1

/** An integer rectangle (the real IntRect). */
typealias k_2 = androidx.compose.ui.unit.IntRect
