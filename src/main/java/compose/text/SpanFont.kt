@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // FontSynthesis's value is internal

package compose.text

import androidx.compose.ui.text.SpanStyle

/** A span style's font (the real SpanStyle): its family, weight, style and synthesis (the last two by their values). */
class SpanFont(span: SpanStyle) {
    @JvmField val family = span.fontFamily
    @JvmField val weight = span.fontWeight
    @JvmField val style = span.fontStyle?.let { Code(it.value) }
    @JvmField val synthesis = span.fontSynthesis?.let { Code(it.value) }

    class Code(@JvmField val value: Int)
}
