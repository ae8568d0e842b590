package compose.foundation.text

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.State
import kotlinx.coroutines.sync.Mutex

/**
 * A text classifier holder: mutex guards the classifier and the cache, classifier the classifier, lastClassification
 * the last classification (a TextClassificationResult), context the context its actions run in.
 */
abstract class TextClassifierHolder {
    @JvmField val mutex = Mutex()
    @JvmField var classifier: TextClassifier? = null
    abstract val lastClassification: State<*>
    abstract val context: Context
}
