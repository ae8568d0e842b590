package coil

import androidx.compose.ui.graphics.FilterQuality
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest

/**
 * Coil's async image painter (a library internal, TaskCoroutine 3 only): its preview handler and filter quality;
 * updateRequest builds its request, updateState sets its state.
 */
abstract class ImagePainter {
    abstract val previewHandler: PreviewHandler?
    abstract val filterQuality: FilterQuality

    abstract fun updateRequest(request: Any?, preview: Boolean): ImageRequest

    abstract fun updateState(state: AsyncImagePainter.State)

    fun interface PreviewHandler {
        suspend fun handle(loader: Any?, request: ImageRequest): Any?
    }
}
