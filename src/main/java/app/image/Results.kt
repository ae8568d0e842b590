package app.image

import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import coil3.Image
import coil3.decode.DataSource
import coil3.decode.ImageSource

/** coil's ImageFetchResult. */
class DrawableResult(image: Image, isSampled: Boolean, dataSource: DataSource) {
    val result = ImageFetchResult(image, isSampled, dataSource)
}

/** coil's SourceFetchResult. */
class SourceResult(holder: ImageSource, mimeType: String?, dataSource: DataSource) {
    val result = SourceFetchResult(holder, mimeType, dataSource)
}
