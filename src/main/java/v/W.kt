package v

/** A layout's orientation (foundation's Orientation). */
typealias W = androidx.compose.foundation.gestures.Orientation
