// Compose's Rect (androidx.compose.ui.geometry.Rect) under the names SingleArgumentCallback's cursor drawing reads: a left, b top, d bottom.
package app.ui.notes

internal val androidx.compose.ui.geometry.Rect.a get() = left
internal val androidx.compose.ui.geometry.Rect.b get() = top
internal val androidx.compose.ui.geometry.Rect.d get() = bottom
