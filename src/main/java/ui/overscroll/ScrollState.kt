/*
 * Lets this package name Compose foundation's ScrollState without the full path.
 */
package ui.overscroll

typealias ScrollState = androidx.compose.foundation.ScrollState
