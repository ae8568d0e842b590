package J

typealias W = androidx.compose.foundation.text.KeyboardActionScope
