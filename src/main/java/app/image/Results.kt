package app.image

import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import l3.ImageData
import o3.DataSource
import o3.SourceHolder

/** coil's ImageFetchResult. */
class DrawableResult(image: ImageData, isSampled: Boolean, dataSource: DataSource) {
    val result = ImageFetchResult(image.image, isSampled, dataSource.source)
}

/** coil's SourceFetchResult. */
class SourceResult(holder: SourceHolder, mimeType: String?, dataSource: DataSource) {
    val result = SourceFetchResult(holder.imageSource, mimeType, dataSource.source)
}
