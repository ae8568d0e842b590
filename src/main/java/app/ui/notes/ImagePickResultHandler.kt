/*
 * One function object handles two kinds of callback, and the constructor used sets the mode. In
 * mode 0, a true result attaches the Uri in imageUri to the note on app.appScope. In mode 1, a
 * String transcript and the stored callback go to TranscriptLambda on the given scope. Both modes
 * share the note's editing states, while contextOrCallback and colorOrScope hold different types
 * in each mode, so invoke casts them by mode.
 */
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
     * The first constructor sets 0 and the second sets 1, and invoke runs the mode 1 branch for
     * any value other than 0.
     */
    private val mode: Int
    private val imageUri: MutableState<Uri?>
    private val app: TackApp
    /**
     * This holds a Context in mode 0 and a Function1 callback in mode 1.
     */
    private val contextOrCallback: Any
    private val noteId: String
    private val job: MutableState<*>
    private val edits: Map<*, *>
    private val created: MutableState<*>
    private val title: MutableState<*>
    private val body: MutableState<*>
    private val items: MutableState<*>
    private val isList: MutableState<*>
    /**
     * This holds the colour state in mode 0 and a CoroutineScope in mode 1.
     */
    private val colorOrScope: Any

    constructor(
        imageUri: MutableState<Uri?>,
        app: TackApp,
        context: Context,
        noteId: String,
        job: MutableState<*>,
        edits: Map<*, *>,
        created: MutableState<*>,
        title: MutableState<*>,
        body: MutableState<*>,
        items: MutableState<*>,
        isList: MutableState<*>,
        color: MutableState<*>
    ) {
        this.mode = 0
        this.imageUri = imageUri
        this.app = app
        this.contextOrCallback = context
        this.noteId = noteId
        this.job = job
        this.edits = edits
        this.created = created
        this.title = title
        this.body = body
        this.items = items
        this.isList = isList
        this.colorOrScope = color
    }

    /**
     * Mode 1 keeps no colour state, so colorOrScope holds the scope instead.
     */
    constructor(
        scope: CoroutineScope,
        callback: Function1<*, *>,
        imageUri: MutableState<Uri?>,
        edits: Map<*, *>,
        app: TackApp,
        noteId: String,
        job: MutableState<*>,
        created: MutableState<*>,
        title: MutableState<*>,
        body: MutableState<*>,
        items: MutableState<*>,
        isList: MutableState<*>
    ) {
        this.mode = 1
        this.colorOrScope = scope
        this.contextOrCallback = callback
        this.imageUri = imageUri
        this.edits = edits
        this.app = app
        this.noteId = noteId
        this.job = job
        this.created = created
        this.title = title
        this.body = body
        this.items = items
        this.isList = isList
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val context = contextOrCallback as Context
                val color = colorOrScope as MutableState<*>
                // Mode 0 expects a Boolean. False does nothing, and true does nothing when
                // imageUri holds no Uri.
                if (value as Boolean) {
                    val uri = imageUri.value
                    if (uri != null) {
                        // The Uri is read before the launch, so a later change to imageUri does
                        // not affect this attach.
                        app.appScope.launch {
                            ImageAttachLambda(
                                context, uri, app, noteId, job, edits,
                                created, title, body, items, isList, color
                            )()
                        }
                    }
                }
            }
            else -> {
                val scope = colorOrScope as CoroutineScope
                val callback = contextOrCallback as Function1<*, *>
                // Mode 1 expects a String, and any other argument throws ClassCastException here.
                val transcript = value as String
                scope.launch {
                    TranscriptLambda(
                        callback, transcript, imageUri, edits, app, noteId, job,
                        created, title, body, items, isList
                    )()
                }
            }
        }
    }
}
