package B2

/** A back stack entry. */
typealias k_2 = androidx.navigation.NavBackStackEntry
