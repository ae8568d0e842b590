/*
 * Wraps four UI actions behind one no-argument callable: the constructor that is called decides
 * `kind` and puts its arguments into shared, loosely typed fields, which invoke casts back. Kind 0
 * makes a new shareable photo file, stores its URI in state, sets the result state to false and
 * hands the URI to the camera launcher. If that launch throws, it shows a message through the app
 * instead. The other kinds launch a coroutine in the stored scope. Kind 1 first clears its result
 * state to an empty list and starts TaskCoroutine, kind 2 starts VersionRefreshTask and kind 3
 * starts LabelLookupJob, each given the shared app plus the stored states or callbacks.
 */
package app.ui.notes

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.velvedor.app.TackApp
import app.repository.UuidGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.labels.LabelLookupJob
import app.backpress.LauncherBridge
import app.tasks.TaskCoroutine
import app.ui.versionhistory.VersionRefreshTask
import java.io.File

// Creates a fresh file in the cache's "photos" folder and shares it through the app's FileProvider.
private fun cameraContentUri(context: Context): Uri {
    // The result of mkdirs is ignored: it returns false when the folder already exists, and apply
    // hands back the folder either way.
    val dir = File(context.cacheDir, "photos").apply { mkdirs() }
    // The authority must match a FileProvider declared for this package, or getUriForFile throws
    // IllegalArgumentException.
    val authority = context.packageName + ".files"
    // A new UUID on each call gives every capture its own file, so an earlier photo is never
    // overwritten.
    val file = File(dir, UuidGenerator.newUuid() + ".jpg")
    return FileProvider.getUriForFile(context, authority, file)
}

/**
 * One callable that runs one of four actions, chosen by the constructor that built it. `kind`
 * records which one, and the shared fields hold different values in each kind.
 */
class CapturePhotoTask : () -> Unit {
    /**
     * The constructors set 0 to 3, and invoke treats any value other than 0, 1 or 2 as the last
     * action.
     */
    val kind: Int
    val result: MutableState<Any?>
    val contextOrScope: Any?
    val photoUri: Any?
    val argument: Any?
    val app: TackApp

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = contextOrScope as Context
                val photoUri = photoUri as MutableState<Any?>
                val cameraLauncher = argument as LauncherBridge
                result.value = false
                val uri = cameraContentUri(context)
                // The URI is stored before launching, so code that reads this state after the
                // camera returns knows which file was written.
                photoUri.value = uri
                // runCatching turns any exception from the launch, such as no activity being able
                // to handle it, into the message below instead of a crash.
                val outcome = runCatching { cameraLauncher.launch(uri) }
                if (outcome.exceptionOrNull() != null) {
                    app.messages.show("No camera app found.", null, null)
                }
            }

            1 -> {
                val listOutput = photoUri as ArrayList<Any?>
                val scope = contextOrScope as CoroutineScope
                val labelGetter = argument as (Any?) -> Any?
                result.value = emptyList<Any?>()
                scope.launch(block = TaskCoroutine(app, listOutput, labelGetter, null, 20))
            }

            2 -> {
                val scope = contextOrScope as CoroutineScope
                val noteId = argument as String
                val versions = photoUri as MutableState<Any?>
                scope.launch(block = VersionRefreshTask(app, noteId, result, versions, null, 1))
            }

            else -> {
                val scope = contextOrScope as CoroutineScope
                val onSelect = argument as (Any?, Any?) -> Any?
                val selected = photoUri as MutableState<Any?>
                scope.launch(block = LabelLookupJob(app, result, onSelect, selected, null))
            }
        }
    }

    /**
     * Each constructor fixes `kind` and how its parameters map onto the fields. invoke casts them
     * back, so a mismatch only fails, with ClassCastException, when the task runs.
     */
    constructor(menuExpanded: MutableState<Any?>, context: Context, uriState: MutableState<Any?>, cameraLauncher: LauncherBridge, tackApp: TackApp) {
        kind = 0
        result = menuExpanded
        contextOrScope = context
        photoUri = uriState
        argument = cameraLauncher
        app = tackApp
    }

    constructor(output: ArrayList<Any?>, scope: CoroutineScope, resultState: MutableState<Any?>, tackApp: TackApp, labelGetter: (Any?) -> Any?) {
        kind = 1
        photoUri = output
        contextOrScope = scope
        result = resultState
        app = tackApp
        argument = labelGetter
    }

    constructor(scope: CoroutineScope, tackApp: TackApp, noteId: String, failedState: MutableState<Any?>, versionsState: MutableState<Any?>) {
        kind = 2
        contextOrScope = scope
        app = tackApp
        argument = noteId
        result = failedState
        photoUri = versionsState
    }

    constructor(scope: CoroutineScope, tackApp: TackApp, queryState: MutableState<Any?>, onSelect: (Any?, Any?) -> Any?, selectedState: MutableState<Any?>) {
        kind = 3
        contextOrScope = scope
        app = tackApp
        result = queryState
        argument = onSelect
        photoUri = selectedState
    }
}
