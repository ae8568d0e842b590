package image

/** coil3's Image. */
typealias ImageData = coil3.Image
