/*
 * Drives the note editor through a Board to attach images. attach() answers the activity the
 * editor starts: it writes bytes to the file the camera intent names, or hands back a FileProvider
 * URI for a picked file. The test creates a note by typing a title, attaches a picked image and a
 * photo, and expects the server's message for an image one byte over 10 MB. It then reopens the
 * note, removes one image in the viewer, and runs CapturePhotoTask directly to get the no-camera
 * message. Checks read both the local repository and the API's listNotes.
 */
package editor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.backpress.LauncherBridge
import app.backpress.LauncherHolder
import app.ui.notes.CapturePhotoTask
import androidx.compose.runtime.mutableStateOf
import com.velvedor.app.TackApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.Board
import testing.StandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Images on a note through the editor's attach menu: a picked image and a taken photo upload to the stand-in, show in
 * the strip, stay on reopening, open in the viewer and are removed there; a too-large one shows the server's message,
 * and a camera that can't be opened says so.
 */
@RunWith(RobolectricTestRunner::class)
class NoteImagesTest {
    companion object {
        @ClassRule @JvmField val server = StandIn.Rule()
    }

    private val app = RuntimeEnvironment.getApplication() as TackApp
    private lateinit var activity: ComponentActivity
    private lateinit var board: Board
    /**
     * A small, valid PNG of 8 by 8 pixels, encoded once with ImageIO and reused for the picked
     * image and the photo.
     */
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private fun show(id: String?) {
        // Replaces both activity and board, so later clicks and attach() act on the newest editor.
        Board.editor(app, id).let { (a, b) -> activity = a; board = b }
    }

    private fun shown(word: String) = Board.shown(word)

    private fun click(word: String) = board.click(word)

    /** Opens the attach menu's [entry] and answers the activity it starts with [bytes], as the camera or a gallery would. */
    private fun attach(entry: String, bytes: ByteArray) {
        click("Attach")
        click(entry)
        // The intent the editor started for a result; the branch below depends on whether it is
        // the camera's capture intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val result = Intent()
        if (started.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            // Writes the bytes to the file under cacheDir/photos named by the last segment of the
            // EXTRA_OUTPUT URI, as a camera app would.
            File(activity.cacheDir, "photos/" + started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment).writeBytes(bytes)
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            // The photos directory must exist before writeBytes; the URI authority is the package
            // name plus ".files".
            val file = File(activity.cacheDir, "photos/picked.png").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
            result.data = FileProvider.getUriForFile(activity, activity.packageName + ".files", file)
        }
        // RESULT_OK, with an empty intent for the camera or with data set for the picker.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    private fun note(id: String) = runBlocking { app.noteRepository.observeNote(id).first() }!!

    @Test
    fun imagesArePickedPhotographedKeptViewedAndRemoved() {
        runBlocking { StandIn.signUp(app) }
        // Frames on the looper's clock, as the start command has them: the attach menu's popup can't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Maps png to image/png in Robolectric's MimeTypeMap so the picked file's type resolves.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val said = mutableListOf<String>()
        // Collects every message the app posts, so the too-large and no-camera messages can be
        // checked later.
        app.scope.launch { app.messages.collect { said += it.text } }
        show(null)
        // The title field is the node that has a SetText action and shows "Title"; setting it
        // creates the note, which the wait below confirms.
        board.all().first { it.config.getOrNull(SemanticsActions.SetText) != null && "Title" in board.words(it) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Trip"))
        board.waitFor { runBlocking { app.noteRepository.allNotes().first() }.isNotEmpty() }
        val id = runBlocking { app.noteRepository.allNotes().first() }.single().id

        attach("Add image", png)
        board.waitFor { note(id).attachments.size == 1 && "Image 1" in board.words() }
        attach("Take photo", png)
        board.waitFor { note(id).attachments.size == 2 }
        assertEquals(listOf("image", "image"), runBlocking { app.api.listNotes(listOf(id)).data.single().attachments.map { it.kind } })

        // 10 MB is 10 * 1024 * 1024 = 10485760 bytes, so this array is one byte over the limit the
        // message names.
        attach("Add image", ByteArray(10 * 1024 * 1024 + 1))
        board.waitFor { "That image is too big. The limit is 10 MB." in said }
        assertEquals(2, note(id).attachments.size)

        // A new editor on the same id, so the strip's "Image 2" proves the attachments were kept.
        show(id)
        board.waitFor { "Image 2" in board.words() }
        click("Image 2")
        board.waitFor { shown("2 of 2") }
        click("Remove image")
        click("Remove")
        board.waitFor { note(id).attachments.size == 1 }
        assertEquals(1, runBlocking { app.api.listNotes(listOf(id)).data.single().attachments.size })

        // Runs CapturePhotoTask directly rather than through the menu, with fresh states, the
        // activity, a LauncherBridge over a new LauncherHolder and the app; the wait below expects
        // the no-camera message.
        CapturePhotoTask(mutableStateOf(true), activity, mutableStateOf(null), LauncherBridge(LauncherHolder()), app)()
        board.waitFor { "No camera app found." in said }
        assertTrue("No camera app found." in said)
    }
}
