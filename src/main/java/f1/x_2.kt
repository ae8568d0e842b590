package f1

import U.U_2

/** A text field's value (Compose's TextFieldValue): a the text, b the selection (packed TextRange), c the composition. */
class x_2(@JvmField val a: U_2.Text, @JvmField val b: Long, @JvmField val c: Any?) {
    companion object {
        /** TextFieldValue.copy with the selection given; the text and composition stay. */
        @JvmStatic
        fun a(value: x_2, text: U_2.Text?, selection: Long, defaults: Int) = x_2(text ?: value.a, selection, value.c)
    }
}
