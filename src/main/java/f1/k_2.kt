package f1

/** A text field's IME options. */
typealias k_2 = androidx.compose.ui.text.input.ImeOptions
