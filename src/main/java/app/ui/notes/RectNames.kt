// Compose's Rect (w0.c_2) under the names ContentLambda2's cursor drawing reads: a left, b top, d bottom.
package app.ui.notes

internal val w0.c_2.a get() = left
internal val w0.c_2.b get() = top
internal val w0.c_2.d get() = bottom
