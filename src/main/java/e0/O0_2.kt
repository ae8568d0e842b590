package e0

import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation

/** A library-internal collect block (TaskCoroutine 10, WidgetCoroutine 8) that the code doesn't give. */
class O0_2(val a: Any?, val b: Any?, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = throw UnsupportedOperationException("O0_2 $kind: a library internal the code doesn't give")
}
