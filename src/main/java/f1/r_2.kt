package f1

typealias r_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
