@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // FontSynthesis's value is internal

package a1

import androidx.compose.ui.text.SpanStyle

/** A span style's font (the real SpanStyle): f the family, c the weight, d the style, e the synthesis (a each one's value). */
class E_2(span: SpanStyle) {
    @JvmField val f = span.fontFamily
    @JvmField val c = span.fontWeight?.let { e1.t_2(it.weight) }
    @JvmField val d = span.fontStyle?.let { Code(it.value) }
    @JvmField val e = span.fontSynthesis?.let { Code(it.value) }

    class Code(@JvmField val a: Int)
}
