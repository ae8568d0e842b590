package app.ui.notes

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.velvedor.app.TackApp

/** Kind 0: the image's bytes from the content resolver, or null when it can't be read. */
internal class ImageReadLambda(private val resolver: ContentResolver, private val uri: Uri, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
}

/** A transcription from dictation (ImagePickResultHandler's second mode) handed on to the editor's callback. */
internal class TranscriptLambda(
    private val callback: Function1<*, *>, private val text: String, imageUri: MutableState<*>, edits: Map<*, *>, app: TackApp,
    noteId: String, job: MutableState<*>, vararg states: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        (callback as (String) -> Any?)(text)
    }
}
