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
    // A new UUID name on every call means an earlier photo is never overwritten. The folder must
    // lie under a path the FileProvider is configured for, or getUriForFile throws.
    val dir = File(context.cacheDir, "photos").apply { mkdirs() }
    val authority = context.packageName + ".files"
    val file = File(dir, UuidGenerator.newUuid() + ".jpg")
    return FileProvider.getUriForFile(context, authority, file)
}

/**
 * One callable that runs one of four actions, chosen by the constructor that built it. `state`
 * records which one, and the shared fields hold different values in each state.
 */
class CapturePhotoTask : () -> Unit {
    val state: Int
    val result: MutableState<Any?>
    val error: Any?
    val photoUri: Any?
    val image: Any?
    val app: TackApp

    override fun invoke() {
        when (state) {
            // Clears the result before a new capture. The target URI is stored before launching,
            // so it is set even if the launch then fails.
            0 -> {
                val context = error as Context
                val photoUri = photoUri as MutableState<Any?>
                val cameraLauncher = image as LauncherBridge
                result.value = false
                val uri = cameraContentUri(context)
                photoUri.value = uri
                // runCatching turns any launch failure, such as no activity handling the request,
                // into a message instead of a crash.
                val outcome = runCatching { cameraLauncher.launch(uri) }
                if (outcome.exceptionOrNull() != null) {
                    app.messages.show("No camera app found.", null, null)
                }
            }

            // Empties the result before the job starts, so nothing from the previous run is shown
            // while it works.
            1 -> {
                val listOutput = photoUri as ArrayList<Any?>
                val scope = error as CoroutineScope
                val labelGetter = image as (Any?) -> Any?
                result.value = emptyList<Any?>()
                scope.launch(block = TaskCoroutine(app, listOutput, labelGetter, null, 20))
            }

            2 -> {
                val scope = error as CoroutineScope
                val markdownText = image as String
                val onError = photoUri as MutableState<Any?>
                scope.launch(block = VersionRefreshTask(app, markdownText, result, onError, null, 1))
            }

            else -> {
                val scope = error as CoroutineScope
                val labelId = image as (Any?, Any?) -> Any?
                val currentVersion = photoUri as MutableState<Any?>
                scope.launch(block = LabelLookupJob(app, result, labelId, currentVersion, null))
            }
        }
    }

    /**
     * Each constructor fixes `state` and how its parameters map onto the fields. invoke casts them
     * back, so a mismatch only fails, with ClassCastException, when the task runs.
     */
    constructor(value: MutableState<Any?>, context: Context, callback: MutableState<Any?>, input: LauncherBridge, item: TackApp) {
        state = 0
        result = value
        error = context
        photoUri = callback
        image = input
        app = item
    }

    constructor(markdownText: ArrayList<Any?>, value: CoroutineScope, input: MutableState<Any?>, item: TackApp, label: (Any?) -> Any?) {
        state = 1
        photoUri = markdownText
        error = value
        result = input
        app = item
        image = label
    }

    constructor(value: CoroutineScope, item: TackApp, version: String, label: MutableState<Any?>, item2: MutableState<Any?>) {
        state = 2
        error = value
        app = item
        image = version
        result = label
        photoUri = item2
    }

    constructor(value: CoroutineScope, item: TackApp, input: MutableState<Any?>, versionLabel: (Any?, Any?) -> Any?, versionText: MutableState<Any?>) {
        state = 3
        error = value
        app = item
        result = input
        image = versionLabel
        photoUri = versionText
    }
}
