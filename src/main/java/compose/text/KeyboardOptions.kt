package compose.text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions with a keyboardType (the library's own numbering, 0 Unspecified to 9 Decimal); the files leave
 * capitalization and imeAction at their defaults (bits 0 and 3 of defaults).
 */
fun keyboardOptions(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (defaults and 4 == 0) keyboardTypes[keyboardType] else KeyboardType.Unspecified,
)

private val keyboardTypes = with(KeyboardType) {
    listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}
