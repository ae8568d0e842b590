package U

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.State
import kotlinx.coroutines.sync.Mutex

/**
 * A text classifier holder: e guards the classifier and the cache, f the classifier, g the last
 * classification (a J_2), h the context its actions run in.
 */
abstract class q_2 {
    @JvmField val e = Lock()
    @JvmField var f: TextClassifier? = null
    abstract val g: State<*>
    abstract val h: Context

    /** The real Mutex; g tries to lock it, b unlocks it. */
    class Lock : Mutex by Mutex() {
        fun g(): Boolean = tryLock()
        fun b(owner: Any?) = unlock(owner)
    }
}
