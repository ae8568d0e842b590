package layout

/** A text layout's result (StateToggleAction 26–28, a library's internal: nothing builds it). */
class LayoutResult(@JvmField val real: androidx.compose.ui.text.TextLayoutResult)
