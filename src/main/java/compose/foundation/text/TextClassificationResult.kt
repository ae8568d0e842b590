package compose.foundation.text

import android.view.textclassifier.TextClassification

/** A classification of a text over a range (packed). */
class TextClassificationResult(@JvmField val text: String, @JvmField val range: Long, @JvmField val classification: TextClassification)
