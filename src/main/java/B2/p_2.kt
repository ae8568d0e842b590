@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE") // an internal class

package B2

/** The navigation controller's view model (DispatchLambda 11 builds it from the extras). */
typealias p_2 = androidx.navigation.NavControllerViewModel
