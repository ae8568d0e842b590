package B2

/** A navigation graph. */
typealias y_2 = androidx.navigation.NavGraph
