package a0

/** A snackbar host's state (the real SnackbarHostState). */
typealias u3_2 = androidx.compose.material3.SnackbarHostState
