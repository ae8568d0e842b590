package B2

/** A navigation destination. */
typealias w_2 = androidx.navigation.NavDestination
