package C2

/** A composable's navigation destination. */
typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
