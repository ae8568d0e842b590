package app.ui.notes

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Two callbacks sharing one class; [mode] selects which one runs. */
internal class ImagePickResultHandler : (Any?) -> Unit {
    /**
     * The first constructor sets mode 0 (image result). The second sets mode 1 (selection with a
     * scope and callback).
     */
    private val mode: Int
    private val imageUri: MutableState<Uri?>
    private val app: TackApp
    /**
     * This holds a Context in mode 0 and a Function1 in mode 1. The casts in invoke rely on that
     * pairing.
     */
    private val contextOrCallback: Any
    private val noteId: String
    private val pendingJob: MutableState<*>
    private val fieldMap: Map<*, *>
    private val firstState: MutableState<*>
    private val secondState: MutableState<*>
    private val thirdState: MutableState<*>
    private val fourthState: MutableState<*>
    private val fifthState: MutableState<*>
    /**
     * This holds the sixth state in mode 0 and a CoroutineScope in mode 1.
     */
    private val lastStateOrScope: Any

    constructor(
        imageUri: MutableState<Uri?>,
        app: TackApp,
        context: Context,
        noteId: String,
        pendingJob: MutableState<*>,
        fieldMap: Map<*, *>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>
    ) {
        this.mode = 0
        this.imageUri = imageUri
        this.app = app
        this.contextOrCallback = context
        this.noteId = noteId
        this.pendingJob = pendingJob
        this.fieldMap = fieldMap
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
        this.lastStateOrScope = sixthState
    }

    constructor(
        scope: CoroutineScope,
        callback: Function1<*, *>,
        imageUri: MutableState<Uri?>,
        fieldMap: Map<*, *>,
        app: TackApp,
        noteId: String,
        pendingJob: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>
    ) {
        this.mode = 1
        this.lastStateOrScope = scope
        this.contextOrCallback = callback
        this.imageUri = imageUri
        this.fieldMap = fieldMap
        this.app = app
        this.noteId = noteId
        this.pendingJob = pendingJob
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val context = contextOrCallback as Context
                val sixthState = lastStateOrScope as MutableState<*>
                // Mode 0 expects a Boolean and throws ClassCastException otherwise. If the value
                // is false, nothing is attached.
                if (value as Boolean) {
                    // The URI is read when the callback fires, not when the handler is built. A
                    // null URI attaches nothing.
                    val uri = imageUri.value
                    if (uri != null) {
                        // This runs in app.appScope, so it is not tied to a caller's scope. Mode 1
                        // uses the scope passed in.
                        app.appScope.launch {
                            ImageAttachLambda(
                                context, uri, app, noteId, pendingJob, fieldMap,
                                firstState, secondState, thirdState, fourthState, fifthState, sixthState
                            )()
                        }
                    }
                }
            }
            else -> {
                val scope = lastStateOrScope as CoroutineScope
                val callback = contextOrCallback as Function1<*, *>
                // Mode 1 expects a String and throws ClassCastException otherwise.
                val other = value as String
                scope.launch {
                    OtherSelectionLambda(
                        callback, other, imageUri, fieldMap, app, noteId, pendingJob,
                        firstState, secondState, thirdState, fourthState, fifthState
                    )()
                }
            }
        }
    }
}
