package d1

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** A typeface span (Android's TypefaceSpan) over a resolved typeface. */
class b_2(kind: Int, typeface: Typeface) : TypefaceSpan(typeface)
