@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE") // an internal class

package E2

/** Navigation-compose's view model of a back-stack entry's id (built with a SavedStateHandle). */
typealias b_2 = androidx.navigation.compose.BackStackEntryIdViewModel
