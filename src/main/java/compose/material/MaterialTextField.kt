/*
 * Adapts a call carrying a packed defaults bitmask to material3's OutlinedTextField. For each
 * parameter, it passes either the caller's value or the field's own default. Caller lambdas become
 * composables through composable(), and the text style is unwrapped from a TextStyleHolder.
 */
package compose.material

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import compose.call
import compose.composable

object MaterialTextField {
    /**
     * OutlinedTextField. Bit i of defaults set means the field's own default for its i-th parameter (value,
     * onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix,
     * suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
     * minLines, interactionSource, shape, colors); the files pass only these. Label, placeholder and leading icon are
     * files' composable lambdas.
     */
    @JvmStatic
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: compose.text.TextStyleHolder?,
        label: Function2<Any?, Any?, Any?>?, placeholder: Function2<Any?, Any?, Any?>?, leadingIcon: Function2<Any?, Any?, Any?>?,
        isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // given(bit) is true when the bit is clear. For example, defaults = 4 sets bit 2, so
        // given(2) is false and a plain Modifier replaces the passed modifier.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        composer.call {
            // When a bit is clear, textStyle, visualTransformation, keyboardOptions,
            // keyboardActions, shape and colors must be non-null, because !! throws otherwise;
            // label, placeholder and leadingIcon may be null. An unset maxLines follows
            // singleLine: 1 when singleLine is given and true, otherwise Int.MAX_VALUE. Bits 0, 1,
            // 4, 10, 11, 12 and 20 are never read. value and onValueChange are always passed, and
            // readOnly, prefix, suffix, supportingText and interactionSource keep the field's
            // defaults.
            OutlinedTextField(
                value,
                onValueChange,
                if (given(2)) modifier ?: Modifier else Modifier,
                enabled = if (given(3)) enabled else true,
                textStyle = if (given(5)) textStyle!!.real else LocalTextStyle.current,
                label = if (given(6)) label?.let { composable(it) } else null,
                placeholder = if (given(7)) placeholder?.let { composable(it) } else null,
                leadingIcon = if (given(8)) leadingIcon?.let { composable(it) } else null,
                isError = given(13) && isError,
                visualTransformation = if (given(14)) visualTransformation!! else VisualTransformation.None,
                keyboardOptions = if (given(15)) keyboardOptions!! else KeyboardOptions.Default,
                keyboardActions = if (given(16)) keyboardActions!! else KeyboardActions.Default,
                singleLine = given(17) && singleLine,
                maxLines = if (given(18)) maxLines else if (given(17) && singleLine) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
                shape = if (given(21)) shape!! else OutlinedTextFieldDefaults.shape,
                colors = if (given(22)) colors!! else OutlinedTextFieldDefaults.colors(),
            )
        }
    }
}
