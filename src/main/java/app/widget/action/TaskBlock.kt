package app.widget.action

import kotlin.coroutines.Continuation

/** The block an async image load runs: kind 7 is ActionCoroutine 7 (the loader runs the request). */
class TaskBlock private constructor(private val body: suspend (Any?) -> Any?) : suspend (Any?) -> Any? {
    constructor(loader: coil.RealImageLoader, request: coil3.request.ImageRequest, completion: Continuation<*>?, kind: Int) : this(ActionCoroutine(kind, loader, request))

    /** StateLambda 6's task for a label suggestion (kind 25); its body isn't in the first commit. */
    constructor(app: com.velvedor.app.TackApp, suggestion: app.ui.notes.LabelSuggestion, completion: Continuation<*>?, kind: Int) :
        this({ throw UnsupportedOperationException("TaskBlock $kind: its body isn't in the first commit") })

    override suspend fun invoke(scope: Any?) = body(scope)
}
