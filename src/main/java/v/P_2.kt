package v

/** Drag thresholds (a library internal): a and b in dp. */
object P_2 {
    val a = androidx.compose.ui.unit.Dp(0f)
    val b = androidx.compose.ui.unit.Dp(0f)
}
