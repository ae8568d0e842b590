/*
 * Lets this package name Compose foundation's MutatePriority without its package.
 */
package ui.overscroll

typealias MutatePriority = androidx.compose.foundation.MutatePriority
