package app.ui.notes

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.ContextCompat
import app.backpress.LauncherBridge
import com.velvedor.app.TackApp
import dictation.DictationManager
import compose.filesLambda

/** The editor's attach menu entries (DropdownMenuContent): take a photo, pick an image, dictate; and the checklist's editing
 *  moves (UiCallback kind 0). */
object NoteScreen {
    @JvmField val takePhotoLabel = filesLambda { Text("Take photo") }
    @JvmField val takePhotoIcon = icon(Icons.Outlined.PhotoCamera)
    @JvmField val addImageLabel = filesLambda { Text("Add image") }
    @JvmField val addImageIcon = icon(Icons.Outlined.Image)
    @JvmField val dictateLabel = filesLambda { Text("Dictate") }
    @JvmField val dictateIcon = icon(Icons.Outlined.Mic)

    private fun icon(image: ImageVector) = filesLambda { Icon(image, null) }

    /** Moves editing from item [from] to item [to]: the field's value is taken up afresh. */
    fun bind(activeEdit: MutableState<Any?>, editingId: MutableState<Any?>, from: String, to: String) {
        if (editingId.value == from) {
            activeEdit.value = null
            editingId.value = to
        }
    }
}

/** The take-photo entry: CapturePhotoTask's first kind, under the name the menu calls. */
@Suppress("UNCHECKED_CAST")
fun TakePhotoAction(menuExpanded: MutableState<*>, context: Context, photoUri: MutableState<*>, camera: LauncherBridge, app: TackApp) =
    CapturePhotoTask(menuExpanded as MutableState<Any?>, context, photoUri as MutableState<Any?>, camera, app)

/** Kind 1, the pick-an-image entry: closes the menu and asks the picker for an image. */
class PickImageAction(@JvmField val kind: Int, @JvmField val launcher: LauncherBridge, @JvmField val menuExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        launcher.launch("image/*")
    }
}

/** Kind 1, the dictate entry: closes the menu and starts listening, or asks for the microphone first. */
internal class DictateAction(
    private val menuExpanded: MutableState<Boolean>, private val context: Context, private val dictation: DictationManager,
    private val permission: LauncherBridge, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            dictation.startListening()
        } else {
            permission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
}
