package U

import android.view.textclassifier.TextClassification

/** A classification of a text (a) over a range (b, packed): c. */
class J_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: TextClassification)
