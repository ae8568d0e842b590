package app.size

/** Whether an image must have the requested size exactly (coil's Precision). */
enum class Scale { EXACT, INEXACT }
