/*
 * Builds the note editor's attachment UI. launcher turns an activity-result launcher into a
 * LauncherBridge for the attach menu. AttachMenu shares one photo Uri state between the camera
 * result, the picker result and ImagePickResultHandler. It also keeps one DictationManager per
 * note id and returns it to the caller. NoteImages shows the attachments as a thumbnail strip, a
 * full-screen pager dialog and a removal prompt, driven by two states: the viewer's open
 * attachment and the one waiting for deletion.
 */
package editor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.backpress.LauncherBridge
import app.backpress.LauncherHolder
import app.ui.notes.ChangeHandler
import app.ui.notes.DropdownMenuContent
import app.ui.notes.ImagePickResultHandler
import app.ui.notes.NoteListContent
import app.ui.notes.deleteAttachment
import app.ui.notes.noteThumbnails
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.Attachment
import compose.foundation.pager.DefaultPagerState
import dictation.DictationManager
import compose.files

/** A launcher of activity results as the attach menu takes it. */
@Composable
private fun <I, O> launcher(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): LauncherBridge {
    val real = rememberLauncherForActivityResult(contract, onResult)
    // Keyed on the launcher, so a new bridge is built only when a different launcher comes back;
    // the holder keeps the real one for the bridge.
    return remember(real) { LauncherBridge(LauncherHolder().also { it.launcher = real }) }
}

/**
 * The attach button and its menu (DropdownMenuContent): a photo from the camera or an image from the picker is attached
 * through ImagePickResultHandler; dictated text goes to [onDictated]. [s] is the editor's six states that a save writes.
 * Returns the editor's dictation, whose status the editor shows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AttachMenu(app: TackApp, id: String, job: MutableState<*>, edits: Map<*, *>, s: List<MutableState<*>>, onDictated: (String) -> Unit): DictationManager {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val user by app.account().user.collectAsState(null)
    val open = remember { mutableStateOf(false) }
    val photo = remember { mutableStateOf<Uri?>(null) }
    // Built anew on each composition and given s[0] to s[5], so s must hold at least six states.
    val attach = ImagePickResultHandler(photo, app, context, id, job, edits, s[0], s[1], s[2], s[3], s[4], s[5])
    val camera = launcher(ActivityResultContracts.TakePicture()) { attach(it) }
    // A cancelled pick (null) attaches nothing; otherwise the Uri is stored in photo before
    // attach(true) runs.
    val picker = launcher(ActivityResultContracts.GetContent()) { uri -> if (uri != null) { photo.value = uri; attach(true) } }
    // Read through an updated state so that the dictation manager, remembered once per id, still
    // reaches the latest onDictated.
    val dictated by rememberUpdatedState(onDictated)
    val dictation = remember(id) {
        DictationManager(app, app.scope, ImagePickResultHandler(scope, { text: String -> dictated(text) }, photo, edits, app, id, job, s[0], s[1], s[2], s[3], s[4]))
    }
    // Listening starts only when the microphone permission is granted; a denial does nothing.
    val microphone = launcher(ActivityResultContracts.RequestPermission()) { if (it) dictation.startListening() }
    // Leaving the editor stops listening (ChangeHandler's DisposeAction).
    DisposableEffect(dictation) { ChangeHandler(dictation, 0)(null) as DisposableEffectResult }
    Box {
        IconButton({ open.value = true }) { Icon(Icons.Outlined.AddPhotoAlternate, "Attach") }
        DropdownMenu(open.value, { open.value = false }) {
            files { DropdownMenuContent(context, camera, app, picker, user, dictation, microphone, open, photo as MutableState<Boolean>)(this, it, 0) }
        }
    }
    // The caller collects this manager's state; the instance changes only when id changes.
    return dictation
}

/**
 * The note's images: the thumbnail strip (AttachmentStripContent); a tap opens the pager viewer (NoteListContent) on that
 * image, where the delete button asks before removing it (deleteAttachment).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NoteImages(app: TackApp, id: String, attachments: List<Attachment>) {
    // A fresh copy on each composition, so any change made to it does not reach attachments.
    val list = ArrayList<Any?>(attachments)
    // The remembered pager reads the list through this, so its page count follows the latest list,
    // not the first one.
    val current by rememberUpdatedState(list)
    val scope = rememberCoroutineScope()
    val viewer = remember { mutableStateOf<Attachment?>(null) }
    val pendingDelete = remember { mutableStateOf<Attachment?>(null) }
    // A thumbnail's tap asks the pager for its page: that opens the viewer.
    val pager = remember {
        object : DefaultPagerState({ current.size }) {
            override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
                // A scroll while the viewer is closed opens it on the first attachment before the
                // pager moves; with an empty list the viewer stays null.
                if (viewer.value == null) viewer.value = current.firstOrNull() as Attachment?
                super.scroll(scrollPriority, block)
            }
        }
    }
    if (list.isNotEmpty()) {
        LazyRow(Modifier.fillMaxWidth(), contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            noteThumbnails(pager, scope, list)
        }
    }
    // Dismissing the dialog clears viewer, so it is gone on the next composition.
    if (viewer.value != null) {
        Dialog({ viewer.value = null }, DialogProperties(usePlatformDefaultWidth = false)) {
            // The viewer's delete button only records the attachment; removal waits for the prompt
            // below.
            NoteListContent(pager, list, rememberLazyListState(), scope, { viewer.value = null }, true) { pendingDelete.value = it as Attachment }
        }
    }
    // Returns early when nothing waits for deletion; target keeps the attachment for the Remove
    // button.
    val target = pendingDelete.value ?: return
    // Dismiss and Cancel only clear pendingDelete; Remove hands the list, both states and target
    // to deleteAttachment.
    AlertDialog(
        { pendingDelete.value = null },
        { TextButton({ deleteAttachment(list as ArrayList<Attachment>, app, pendingDelete, viewer, id, target) }) { Text("Remove") } },
        dismissButton = { TextButton({ pendingDelete.value = null }) { Text("Cancel") } },
        text = { Text("Remove this image?") },
    )
}
